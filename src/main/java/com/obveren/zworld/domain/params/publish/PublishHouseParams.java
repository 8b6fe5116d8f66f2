package com.obveren.zworld.domain.params.publish;

public class PublishHouseParams {
}
