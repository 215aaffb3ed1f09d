package me.privalio.uml.agents

import me.privalio.tests.targets.TestTarget

/**
 * The game that AgentIT starts under the agent.
 */
fun main() {
    TestTarget().test("x", "y")
}
