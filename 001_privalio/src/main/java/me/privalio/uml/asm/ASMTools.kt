package me.privalio.uml.asm

import org.objectweb.asm.Opcodes.*
import org.objectweb.asm.Type

object ASMTools {

    /**
     * Byte, short, char and boolean are stored as ints in locals, so they load with ILOAD.
     */
    fun getLoadOpcode(type: Type) = when (type.sort) {
        Type.BYTE   -> ILOAD
        Type.SHORT  -> ILOAD
        Type.CHAR   -> ILOAD
        Type.BOOLEAN-> ILOAD
        Type.INT    -> ILOAD
        Type.FLOAT  -> FLOAD
        Type.LONG   -> LLOAD
        Type.DOUBLE -> DLOAD
        else        -> ALOAD
    }

    /**
     * This is the count of local variable slots the type occupies.
     */
    fun getStackFrameSize(type: Type)
            = when (type.sort) {
        Type.LONG   -> 2
        Type.DOUBLE -> 2
        else        -> 1
    }
}
