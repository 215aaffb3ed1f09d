package me.privalio.uml.asm

import me.privalio.uml.tools.removeEnds
import org.objectweb.asm.Type

fun ClassDescriptor(desc: String): ClassDescriptor {
    // Only one trailing ';' and one leading '[' are removed: "[Ljava/lang/String;" gives name
    // Ljava/lang/String and isArray true.
    var name = if (desc.endsWith(";")) desc.removeEnds(1) else desc
    var isArray = false
    if (name.startsWith("[")) {
        name = name.substring(1)
        isArray = true
    }
    return ClassDescriptor(name, isArray)
}

fun MethodDescriptor(desc: String): MethodDescriptor {
    var _desc = desc
    if (_desc.startsWith("(")) {
        _desc = desc.substring(1)
    }
    val split = _desc.split(')')
    // split[0] holds the parameters and split[1] the return type. The parameters are read one type
    // at a time, since primitives have no ';' to split on.
    return MethodDescriptor(ClassDescriptor(split[1]), Type.getArgumentTypes("(${split[0]})").map { ClassDescriptor(it.descriptor) }.toTypedArray())
}
