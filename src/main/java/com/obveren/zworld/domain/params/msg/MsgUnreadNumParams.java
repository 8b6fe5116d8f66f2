package com.obveren.zworld.domain.params.msg;

public class MsgUnreadNumParams {
}
