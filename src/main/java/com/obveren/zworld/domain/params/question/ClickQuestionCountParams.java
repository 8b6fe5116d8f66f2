package com.obveren.zworld.domain.params.question;

public class ClickQuestionCountParams {
}
