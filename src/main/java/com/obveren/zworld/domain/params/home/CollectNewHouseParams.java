package com.obveren.zworld.domain.params.home;

public class CollectNewHouseParams {
}
