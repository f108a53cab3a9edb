package online.torrario.next

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import java.io.File
import org.junit.Test

/**
 * The README's start: the stand-in service and MainActivity under Robolectric, then the steps of
 * -Dsteps (";"-separated, or "@file" with one step a line), printing the screen's text after each:
 *   tap TEXT | type LABEL=TEXT | wait TEXT | sleep SECONDS | back
 */
class StartApp : AppTest() {
    @Test
    fun run() {
        val given = System.getProperty("steps").orEmpty()
        val steps = (if (given.startsWith("@")) File(given.drop(1)).readLines() else given.split(";"))
            .map { it.trim() }.filter { it.isNotEmpty() }
        rule.waitForIdle()
        println("== start\n" + screen())
        for (step in steps) {
            val (cmd, arg) = (step.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            when (cmd) {
                "tap" -> tap(arg)
                "type" -> field(arg.substringBefore("=")).performTextInput(arg.substringAfter("="))
                "wait" -> waitFor(arg)
                "sleep" -> rule.mainClock.advanceTimeBy((arg.toDouble() * 1000).toLong())
                "back" -> Espresso.pressBack()
                else -> error("unknown step: $step")
            }
            rule.waitForIdle()
            println("== $step\n" + screen())
        }
    }

    private fun screen(): String {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[${it.text}]" }
            n.children.forEach { walk(it) }
        }
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it) }
        return out.joinToString(" | ")
    }
}
