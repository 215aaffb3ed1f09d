/*
 * ASM tree helpers: load a class into a ClassNode, match a class descriptor to a target name by
 * prefix, and insert freshly built instructions before each return or throw. Every isTargetClass
 * overload reduces its target to a class name and ends in the ClassDescriptor string check.
 */
package me.privalio.uml.asm

import kotlin.reflect.KClass
import org.objectweb.asm.ClassReader
import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.AbstractInsnNode
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.InsnList

fun ClassReader.getNode(): ClassNode {
    val node = ClassNode()
    accept(node, 0)
    return node
}

fun isTargetClass(descriptor: String, target: KClass<*>): Boolean = isTargetClass(descriptor, target.java)

fun isTargetClass(descriptor: String, target: Class<*>): Boolean = isTargetClass(descriptor, target.name)

fun isTargetClass(descriptor: String, target: String): Boolean = ClassDescriptor(descriptor).isTargetClass(target)

fun ClassDescriptor.isTargetClass(target: KClass<*>): Boolean = isTargetClass(target.java)

fun ClassDescriptor.isTargetClass(target: Class<*>): Boolean = isTargetClass(target.name)

// 去掉描述符首字符后按类名前缀匹配
fun ClassDescriptor.isTargetClass(target: String): Boolean =
    name.replace('/', '.').substring(1).startsWith(target)

// 找出每条返回/抛出指令之前的那条指令
fun InsnList.findAllLast(): List<AbstractInsnNode> {
    val result = ArrayList<AbstractInsnNode>()

    for (item in this) {
        val op = item.opcode
        // IRETURN through RETURN spans all six typed return opcodes.
        if ((op in Opcodes.IRETURN..Opcodes.RETURN) || item.opcode == Opcodes.ATHROW) {
            result += item.previous ?: continue
        }
    }

    return result
}

fun InsnList.insertAllLast(creator: () -> InsnList) {
    val lasts = findAllLast()
    if (lasts.isEmpty()) {
        // With no usable return or throw site, the new code goes at the very start of the list.
        insert(creator())
    } else {
        for (last in lasts) {
            // insert(last, ...) places the code after last, so just ahead of the return or throw;
            // creator runs once per site because an ASM node can belong to only one InsnList.
            insert(last, creator())
        }
    }
}
