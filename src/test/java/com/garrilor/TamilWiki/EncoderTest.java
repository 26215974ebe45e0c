/*
 * Checks that the Tamil and Telugu encoders turn Unicode text into the byte strings of their
 * legacy fonts: single letters, vowel signs, conjuncts, and markup that passes through.
 */
package com.garrilor.TamilWiki;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The legacy-font encoders, with values worked out by hand from their tables.
 */
public class EncoderTest {

    @Test
    public void tamilLettersAndSigns() {
        Encoder tamil = new TaEncoder();
        assertEquals("\u00ab", tamil.ConvertToASCII("அ"));
        assertEquals("\u00b8\u00a1", tamil.ConvertToASCII("கா"));
        // The sign of கெ comes out ahead of the consonant's byte, the reverse of the Unicode
        // order. கொ below combines that leading sign with the trailing byte of கா.
        assertEquals("\u00a6\u00b8", tamil.ConvertToASCII("கெ"));
        assertEquals("\u00a7\u00b8", tamil.ConvertToASCII("கே"));
        assertEquals("\u00a8\u00b8", tamil.ConvertToASCII("கை"));
        assertEquals("\u00a6\u00b8\u00a1", tamil.ConvertToASCII("கொ"));
        assertEquals("\u00ec", tamil.ConvertToASCII("க்"));
        assertEquals("\u00ab\u00f5\u00c1\u00a1", tamil.ConvertToASCII("அம்மா"));
        // HTML tags and spaces pass through unchanged on either side of the converted letters.
        assertEquals("\u00b8 <b>", tamil.ConvertToASCII("க <b>"));
        assertEquals("<b>\u00b8", tamil.ConvertToASCII("<b>க"));
    }

    @Test
    public void teluguLettersSignsAndConjuncts() {
        Encoder telugu = new Encoder();
        assertEquals("@", telugu.ConvertToASCII("అ"));
        assertEquals("N}", telugu.ConvertToASCII("కా"));
        assertEquals("N{\u00c1", telugu.ConvertToASCII("క్క"));
        assertEquals("@>", telugu.ConvertToASCII("అ:"));
        assertEquals(" @", telugu.ConvertToASCII(" అ"));
    }
}
