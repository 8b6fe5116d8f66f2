package com.obveren.zworld.domain.params.agent;

public class AgentShopLeaseHouseListParams {
}
