package com.obveren.zworld.domain.params.chat;

public class GetFriendListParams {
}
