package online.torrario.next

/**
 * NFC Forum Type 4 Tag (mapping version 2.0) answered from card emulation: the NDEF application,
 * its capability container (file E103) and one read-only NDEF file (E104) holding a URI record.
 */
object Ndef {
    /** Status word "file or application not found". */
    val NOT_FOUND = byteArrayOf(0x6A, 0x82.toByte())
    private val OK = byteArrayOf(0x90.toByte(), 0x00)
    private val NO_INS = byteArrayOf(0x6D, 0x00)
    private val WRONG_P1P2 = byteArrayOf(0x6B, 0x00)
    private val NOT_ALLOWED = byteArrayOf(0x69, 0x86.toByte())

    private val AID = byteArrayOf(0xD2.toByte(), 0x76, 0x00, 0x00, 0x85.toByte(), 0x01, 0x01)
    private val CC_ID = byteArrayOf(0xE1.toByte(), 0x03)
    private val NDEF_ID = byteArrayOf(0xE1.toByte(), 0x04)

    const val NONE = 0
    const val APP = 1
    const val CC = 2
    const val FILE = 3

    /** What the reader has selected during one contact: NONE, APP, CC or FILE. */
    class Session {
        var selected = NONE
    }

    // URI identifier codes of the NDEF URI record type definition, longest prefix first.
    private val PREFIXES = listOf(
        "https://www." to 0x02, "http://www." to 0x01, "https://" to 0x04, "http://" to 0x03,
        "tel:" to 0x05, "mailto:" to 0x06,
    )

    /** The NDEF file: 2-byte length, then one short well-known "U" record with the url. */
    fun file(url: String): ByteArray {
        val p = PREFIXES.firstOrNull { url.startsWith(it.first) }
        val rest = (if (p == null) url else url.substring(p.first.length)).toByteArray(Charsets.UTF_8)
        val payload = byteArrayOf((p?.second ?: 0).toByte()) + rest
        // MB, ME, SR set; TNF 1 (well-known). A payload over 255 bytes needs the long form.
        val record = if (payload.size <= 255) {
            byteArrayOf(0xD1.toByte(), 0x01, payload.size.toByte(), 0x55) + payload
        } else {
            byteArrayOf(0xC1.toByte(), 0x01) + be32(payload.size) + byteArrayOf(0x55) + payload
        }
        return byteArrayOf((record.size shr 8).toByte(), record.size.toByte()) + record
    }

    /**
     * Answers one command APDU. A null file means nothing is served, so every command gets
     * NOT_FOUND. onServed runs when a READ BINARY reaches the end of the NDEF file.
     */
    fun respond(apdu: ByteArray, file: ByteArray?, session: Session, onServed: () -> Unit): ByteArray {
        if (file == null || apdu.size < 4) return NOT_FOUND
        val ins = apdu[1].toInt() and 0xFF
        val p1 = apdu[2].toInt() and 0xFF
        val p2 = apdu[3].toInt() and 0xFF
        return when (ins) {
            0xA4 -> select(apdu, p1, session)
            0xB0 -> {
                val data = when (session.selected) {
                    CC -> cc(file.size)
                    FILE -> file
                    else -> return NOT_ALLOWED
                }
                val offset = (p1 shl 8) or p2
                if (offset > data.size) return WRONG_P1P2
                // Le 0 asks for as much as fits in one short response.
                val le = if (apdu.size >= 5) apdu[apdu.size - 1].toInt() and 0xFF else 0
                val end = minOf(data.size, offset + if (le == 0) 256 else le)
                if (session.selected == FILE && end == data.size && offset < end) onServed()
                data.copyOfRange(offset, end) + OK
            }
            else -> NO_INS
        }
    }

    private fun select(apdu: ByteArray, p1: Int, session: Session): ByteArray {
        val lc = if (apdu.size >= 5) apdu[4].toInt() and 0xFF else 0
        if (apdu.size < 5 + lc) return NOT_FOUND
        val id = apdu.copyOfRange(5, 5 + lc)
        when {
            p1 == 0x04 && id.contentEquals(AID) -> session.selected = APP
            p1 == 0x00 && session.selected != NONE && id.contentEquals(CC_ID) -> session.selected = CC
            p1 == 0x00 && session.selected != NONE && id.contentEquals(NDEF_ID) -> session.selected = FILE
            else -> return NOT_FOUND
        }
        return OK
    }

    // Capability container: CCLEN 15, version 2.0, MLe 255, MLc 255, then the NDEF file control
    // TLV: file E104, its maximum size, read access granted, write access denied.
    private fun cc(fileSize: Int): ByteArray = byteArrayOf(
        0x00, 0x0F, 0x20, 0x00, 0xFF.toByte(), 0x00, 0xFF.toByte(),
        0x04, 0x06, 0xE1.toByte(), 0x04, (fileSize shr 8).toByte(), fileSize.toByte(), 0x00, 0xFF.toByte(),
    )

    private fun be32(n: Int) = byteArrayOf((n shr 24).toByte(), (n shr 16).toByte(), (n shr 8).toByte(), n.toByte())
}
