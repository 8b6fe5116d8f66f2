package com.obveren.zworld.domain.params.login;

public class LoginParams {
}
