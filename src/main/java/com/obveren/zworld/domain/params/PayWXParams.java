package com.obveren.zworld.domain.params;

public class PayWXParams {
}
