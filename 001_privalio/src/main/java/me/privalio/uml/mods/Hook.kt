package me.privalio.uml.mods

import java.lang.annotation.ElementType
import java.lang.annotation.RetentionPolicy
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
@java.lang.annotation.Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(ElementType.METHOD)
annotation class Hook(
    val type: HookType,
    val target: String,
    val args: Array<String> = [],
)
