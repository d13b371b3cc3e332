/*
 * Checks package unnamed's Data Matrix, QR and RSS Expanded readers against ZXing itself. The
 * symbols come from ZXing's writers, and the expected codewords, masks, versions and strings come
 * from the hints given and from ZXing's own encoder and decoder.
 */
package unnamed

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.FormatException
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.DataMatrixWriter
import com.google.zxing.datamatrix.encoder.HighLevelEncoder
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The ZXing pieces read symbols made by the served ZXing encoders. */
class ZxingParsersTest {
    @Test
    fun dataMatrixParserReadsTheEncodersCodewords() {
        val text = "hello"
        // Sizes of 0 ask the writer for no scaling, so the matrix holds one bit per module and its
        // size is the symbol's.
        val matrix = DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0)
        val parser = BitMatrixParser(matrix)
        assertEquals(matrix.height, parser.version.symbolRows)
        assertEquals(matrix.width, parser.version.symbolColumns)
        // The first codewords sit at (4,0), (2,2) and (0,4) of the data regions, read diagonally.
        val rows = parser.mappingMatrix.height
        val columns = parser.mappingMatrix.width
        val codewords = HighLevelEncoder.encodeHighLevel(text)
        assertEquals(codewords[0].code, parser.readCodeword(4, 0, rows, columns))
        assertEquals(codewords[1].code, parser.readCodeword(2, 2, rows, columns))
        assertEquals(codewords[2].code, parser.readCodeword(0, 4, rows, columns))
        // Sizes that are no DataMatrix symbol are refused.
        assertThrows(FormatException::class.java) { BitMatrixParser(BitMatrix(12, 13)) }
        assertThrows(FormatException::class.java) { BitMatrixParser(BitMatrix(14, 12)) }
    }

    @Test
    fun qrParserReadsTheEncodersFormatVersionAndMask() {
        // One text under each of the eight masks: each mask is read from the format information,
        // and unmasking gives the same data modules (the centre of a version 2 symbol) every time.
        val centres = (0 until 8).map { mask ->
            val hints = mapOf(EncodeHintType.MARGIN to 0, EncodeHintType.QR_VERSION to 2, EncodeHintType.QR_MASK_PATTERN to mask)
            val parser = QrMatrixParser(QRCodeWriter().encode("masked", BarcodeFormat.QR_CODE, 0, 0, hints))
            assertEquals(mask, parser.readFormatInfo().dataMask)
            assertEquals(2, parser.readVersion().versionNumber)
            parser.removeMask()
            (9..15).flatMap { row -> (9..15).map { column -> parser.bitMatrix.get(column, row) } }
        }
        centres.forEach { assertEquals(centres[0], it) }
        // From version 7 on the version is read from its own BCH-coded block.
        for (version in listOf(7, 12, 40)) {
            val hints = mapOf(EncodeHintType.MARGIN to 0, EncodeHintType.QR_VERSION to version)
            val parser = QrMatrixParser(QRCodeWriter().encode("v$version", BarcodeFormat.QR_CODE, 0, 0, hints))
            assertEquals(version, parser.readVersion().versionNumber)
        }
        // QR sides are 17 + 4 × version modules (21, 25, …), so 22 is no QR size.
        assertThrows(FormatException::class.java) { QrMatrixParser(BitMatrix(22)) }
    }

    @Test
    fun rssExpandedBuilderReadsGtinAndGeneralField() {
        // 392x header, GTIN blocks 123 456 789 012, last digit 3, then "45" (numeric), latch,
        // "A" (alphanumeric), latch, "a" (ISO/IEC 646) and FNC1.
        val bits = bits("00110000" + "0001111011" + "0111001000" + "1100010101" + "0000001100" + "11" +
            "0111001" + "0000" + "100000" + "00100" + "1011010" + "01111")
        // The 9 is fixed by this encodation. The check digit 1 comes from 9123456789012, whose
        // weights 3,1,3,… give a sum of 119.
        val expected = "(01)91234567890121(3923)45Aa"
        assertEquals(expected, PayOrderBuilder(bits).buildRequest())
        assertEquals(expected, AbstractExpandedDecoder.createDecoder(bits).parseInformation())
        // These 38 bits end before the four GTIN blocks and the 2-bit digit after the 8-bit header
        // are complete.
        assertThrows(OrderException::class.java) { PayOrderBuilder(bits("00110000" + "0".repeat(30))).buildRequest() }
    }

    private fun bits(text: String) = BitArray(text.length).apply { text.forEachIndexed { i, c -> if (c == '1') set(i) } }
}
