package com.obveren.zworld.domain.bean;

public class FriendBean {
}
