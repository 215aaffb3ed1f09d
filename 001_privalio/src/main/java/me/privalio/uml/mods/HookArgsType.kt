/*
 * Describes which mix of instance and arguments a hook takes, with arguments passed one by one or
 * as one array; the three flags decode each constant.
 */
package me.privalio.uml.mods

enum class HookArgsType {
    EMPTY,
    INSTANCE,
    ARGS,
    INSTANCE_WITH_ARGS,
    ARRAY_ARGS,
    INSTANCE_WITH_ARRAY_ARGS;

    val hasInstance get() = this == INSTANCE || this == INSTANCE_WITH_ARGS || this == INSTANCE_WITH_ARRAY_ARGS

    val hasArgs get() = this == ARGS || this == INSTANCE_WITH_ARGS || this == ARRAY_ARGS || this == INSTANCE_WITH_ARRAY_ARGS

    val isArray get() = this == ARRAY_ARGS || this == INSTANCE_WITH_ARRAY_ARGS
}
