package me.privalio.uml.mods

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 标记钩子方法, 指定钩子类型、目标及参数
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@Repeatable
annotation class Hook(
    val type: HookType,
    val target: String,
    val args: Array<String> = [],
)
