/*
 * Prints the bytecode of the method named test in TestTarget as text. ASM's ClassReader loads the
 * class by name, and its instructions are walked in order. Each instruction goes on its own
 * indented line as its node kind, followed by its opcode and operand for the node types handled
 * below.
 */
package me.privalio.tests

import me.privalio.uml.asm.getNode
import me.privalio.uml.tools.removeEnds
import me.privalio.uml.tools.sure

import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.LabelNode
import org.objectweb.asm.tree.LdcInsnNode
import org.objectweb.asm.tree.LineNumberNode
import org.objectweb.asm.tree.MethodInsnNode
import org.objectweb.asm.tree.TypeInsnNode
import org.objectweb.asm.tree.VarInsnNode

fun main(args: Array<String>) {
    val node = ClassReader("me.privalio.tests.targets.TestTarget").getNode()
    // first throws if no method is named test. With overloads, only the first one in the class's
    // method list is dumped.
    val method = node.methods.sure().first { it.name == "test" }
    println("${method.name}${method.desc}:")
    for (insn in method.instructions) {
        print("    ")
        print(insn.javaClass.simpleName.removeEnds(4))
        // Label nodes get nothing after their kind, and any unlisted node type shows only its
        // opcode.
        when (insn) {
            is LineNumberNode -> print(": ${insn.line}")
            is LdcInsnNode -> print(" <${insn.opcode}>: ${insn.cst}")
            is VarInsnNode -> print(" <${insn.opcode}>: ${insn.`var`}")
            is MethodInsnNode -> print(" <${insn.opcode}>: ${insn.owner}::${insn.name}${insn.desc}" + if (insn.itf) " <Interface>" else "")
            is TypeInsnNode -> print(" <${insn.opcode}>: ${insn.desc}")
            is LabelNode -> print("")
            else -> print(" <${insn.opcode}>")
        }
        println()
    }
}
