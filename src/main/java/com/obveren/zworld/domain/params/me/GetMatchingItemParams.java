package com.obveren.zworld.domain.params.me;

public class GetMatchingItemParams {
}
