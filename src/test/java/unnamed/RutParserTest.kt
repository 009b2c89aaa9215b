/*
 * Parses RUTs written with and without dots and checks their verifier, including a k verifier. It
 * also checks one IdFormat pattern case and ValueFactory kind 4.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The RUT reading of the SIM request form (RutUtils) and ServiceProvider's kind-4 ValueFactory. */
class RutParserTest {

    @Test
    fun readsAndChecksRuts() {
        // The dots are dropped: number 12345678, verifier 5.
        val rut = RutParser.parse("12.345.678-5")!!
        assertEquals("12345678", rut.number)
        assertEquals("5", rut.verifier)
        assertTrue(rut.isValid())
        // The same digits with verifier 4 instead of 5: parsed, but not valid.
        assertFalse(RutParser.parse("12345678-4")!!.isValid())
        assertTrue(RutParser.parse("10000013-k")!!.isValid())
        // A letter inside the number makes parse return null.
        assertNull(RutParser.parse("12.3A5-1"))
        assertTrue(IdFormat.PATTERN.matches("12345678Z"))
    }

    @Test
    fun valueFactoryKindFourGivesUnit() {
        assertEquals(Unit, ValueFactory(4).invoke())
    }
}
