/*
 * Empty parameter type with no fields; an instance carries no values.
 */
package com.obveren.zworld.domain.params.publish;

public class GetConfigureListParams {
}
