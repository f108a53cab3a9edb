/*
 * Binds five switches to boolean keys of ed, reading each with ed.b and writing the new state with
 * ed.setB. Only the contact-gating switch passes an explicit false to b. The other four use the
 * one-argument form.
 */
package online.torrario.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable

@Composable
@NonSkippableComposable
internal fun designToggleRows(ed: Ed) {
    SwitchRow("QR code", checked = ed.b("show_qr")) { ed.setB("show_qr", it) }
    SwitchRow("Enquiry form", checked = ed.b("show_form")) { ed.setB("show_form", it) }
    SwitchRow("Animations", checked = ed.b("anim")) { ed.setB("anim", it) }
    SwitchRow("'Add to home screen' prompt", checked = ed.b("show_install")) { ed.setB("show_install", it) }
    SwitchRow(
        "Ask visitors to share their details before showing contact",
        checked = ed.b("gate_contact", false)
    ) { ed.setB("gate_contact", it) }
}
