package me.privalio.uml.mods

/**
 * Sets where hook code runs relative to the target method's original body.
 */
enum class HookType {

    /**
     * 在原本逻辑走完后
     */
    SUFFIX,
    /**
     * 覆盖执行, 走完这个走完方法就返回了
     */
    OVERRIDE,
    /**
     * 在原本逻辑执行前
     */
    PREFIX

}
