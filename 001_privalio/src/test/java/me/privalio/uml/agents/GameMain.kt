package me.privalio.uml.agents

import me.privalio.tests.targets.TestTarget

/**
 * The game that AgentIT starts under the agent.
 */
fun main() {
    TestTarget().test("x", "y")
    primitives('c', 1, 2L, 3f, 4.0, true)
}

fun primitives(c: Char, i: Int, j: Long, f: Float, d: Double, z: Boolean) {}
