/*
 * Injects a static call to a mod's hook into the first method whose name matches. The call's
 * arguments are built as an instruction list: the receiver if requested, then the target's
 * parameters, either spread or boxed into one Object[]. The list goes in according to the hook
 * type. The hook's descriptor has to match what is pushed, and nothing here checks that.
 */
package me.privalio.uml.asm

import java.lang.reflect.Modifier

import me.privalio.uml.mods.HookArgsType
import me.privalio.uml.mods.HookType
import me.privalio.uml.mods.ModHook
import me.privalio.uml.tools.sure

import org.objectweb.asm.Opcodes.*
import org.objectweb.asm.Type
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.InsnList
import org.objectweb.asm.tree.InsnNode
import org.objectweb.asm.tree.LdcInsnNode
import org.objectweb.asm.tree.MethodInsnNode
import org.objectweb.asm.tree.MethodNode
import org.objectweb.asm.tree.TypeInsnNode
import org.objectweb.asm.tree.VarInsnNode

object ASMHooks {

    fun inject(node: ClassNode, hook: ModHook) {
        // Overloads are not told apart by descriptor. When no method matches, nothing is injected
        // or printed.
        val method = node.methods.sure().firstOrNull { it.name == hook.targetMethod }
        if (method != null) {
            when (hook.type) {
                // insert with no anchor puts the list at the very start, so the hook runs before
                // the original code.
                HookType.PREFIX -> method.instructions.insert(createInsnList(method, hook))
                HookType.SUFFIX -> method.instructions.insertAllLast     { createInsnList(method, hook) }
                else            -> println("NOP!")
            }
            println("[UML: Pre] [Injected] $hook")
        }
    }

    private fun createInsnList(method: MethodNode, hook: ModHook): InsnList {
        val list = InsnList()
        injectToInsn(method, hook, list)
        // The call comes last, so by then the stack holds the receiver and the arguments that
        // fromDesc must consume.
        list.add(MethodInsnNode(INVOKESTATIC, hook.from, hook.fromName, hook.fromDesc, false))
        return list
    }

    private fun injectToInsn(method: MethodNode, hook: ModHook, list: InsnList) {
        // With EMPTY nothing is pushed, so the hook must take no parameters.
        if (hook.argsType == HookArgsType.EMPTY) return
        if (hook.argsType.hasInstance) {
            // In an instance method, local slot 0 holds the receiver.
            list.add(VarInsnNode(ALOAD, 0))
        }
        // Parameters start right after the receiver slot, if there is one.
        var offset = if (Modifier.isStatic(method.access)) 0 else 1
        val args = Type.getArgumentTypes(method.desc)
        if (hook.argsType.isArray) {
            // 将参数打包为 Object[]，基本类型先装箱
            list.add(LdcInsnNode(args.size))
            list.add(TypeInsnNode(ANEWARRAY, "java/lang/Object"))
            // DUP keeps the array reference, because AASTORE pops the array, index and value.
            // Example: for an instance method (IJLjava/lang/String;)V, the code does ILOAD 1 with
            // Integer.valueOf, then LLOAD 2 with Long.valueOf, then ALOAD 4.
            args.forEachIndexed { i, arg ->
                list.add(InsnNode(DUP))
                list.add(LdcInsnNode(i))
                val pack = when (arg.sort) {
                    Type.BOOLEAN -> createPackInsn("java/lang/Boolean", "Z")
                    Type.BYTE -> createPackInsn("java/lang/Byte", "B")
                    Type.SHORT -> createPackInsn("java/lang/Short", "S")
                    Type.CHAR -> createPackInsn("java/lang/Character", "C")
                    Type.INT -> createPackInsn("java/lang/Integer", "I")
                    Type.FLOAT -> createPackInsn("java/lang/Float", "F")
                    Type.LONG -> createPackInsn("java/lang/Long", "J")
                    Type.DOUBLE -> createPackInsn("java/lang/Double", "D")
                    else -> null
                }
                list.add(VarInsnNode(ASMTools.getLoadOpcode(arg), offset))
                // Reference types have no boxing call and are stored as loaded.
                pack?.let { list.add(it) }
                list.add(InsnNode(AASTORE))
                // Long and double take two local slots, so the next parameter starts two further
                // on.
                offset += ASMTools.getStackFrameSize(arg)
            }
        } else if (args.isNotEmpty() && hook.argsType.hasArgs) {
            // 拼接参数列表
            args.forEach { arg ->
                list.add(VarInsnNode(ASMTools.getLoadOpcode(arg), offset))
                offset += ASMTools.getStackFrameSize(arg)
            }
        }
    }

    /**
     * Example: ("java/lang/Integer", "I") gives Integer.valueOf with descriptor
     * (I)Ljava/lang/Integer;.
     */
    fun createPackInsn(target: String, arg: String) = MethodInsnNode(INVOKESTATIC, target, "valueOf", "($arg)L$target;", false)
}
