/*
 * Converts Tamil Unicode text into the codes of a mapped encoding, one Tamil letter at a time.
 * ConvertToASCII splits the input into groups, each opening with a letter-like code point and
 * gathering the signs after it. Characters outside the Tamil range end the current group and are
 * copied through as they are. Each group goes to UnicodeToASCII, inherited from Encoder.
 * MapConsonants gives the code for a lone letter, and ConstructCharWithSign combines a letter's
 * code with one sign: it places the sign's code before, after or around it, or replaces both with
 * a single code. Only static constants are kept, so calls share no state.
 */
package com.garrilor.TamilWiki;

public class TaEncoder extends Encoder {

    /**
     * Bounds of the range treated as Tamil; code points outside it, including 0x0B80 and 0x0B81,
     * are copied through unchanged.
     */
    private static final int enMin=0x0B82;
    private static final int enMax=0x0BFF;
    /**
     * Same lower bound as enMin, kept separate for the group-start test.
     */
    private static final int enMin1=enMin;
    /**
     * Code points up to 0x0BB9 (signs, vowels, consonants) and the digits 0x0BE6..0x0BEF start a
     * new letter. The others above it (vowel signs, pulli) attach to the letter before them.
     */
    private static final int enMax1=0x0BB9;

	@Override
	public String ConvertToASCII(String thamilwords) {
		// Input must be non-empty: charAt(0) throws StringIndexOutOfBoundsException on an empty
		// string, and a null string throws NullPointerException.
		String convertedString = "";
        // The first character opens the first group, or is copied through like later ones when it
        // is not Tamil. Example: 0x0B95, 0x0BBE gives one group, with 0x0BBE appended, converted
        // once at the end.
        String wordChar = "" + thamilwords.charAt(0);
        int ordChar = thamilwords.charAt(0);
        // A non-Tamil first character goes straight to the output and leaves the group empty, so
        // the loop starts with nothing pending.
        if(!(ordChar >= enMin & ordChar <= enMax)) {
            convertedString = wordChar;
            wordChar = "";
        }
        // Worked example: 0x0B95, 0x0BBF, 0x0B9F. 0x0BBF is above 0x0BB9 and is not a digit, so it
        // joins the first group. 0x0B9F is at most 0x0BB9, so the group 0x0B95 0x0BBF is converted
        // and 0x0B9F starts a new group, which is converted after the loop.
        for(int i = 1; i < thamilwords.length(); i++){
            char theChar = thamilwords.charAt(i);
            ordChar = theChar;
            // The & and | here act on booleans, so both sides are evaluated, with the same result
            // as && and ||.
            if((ordChar >= enMin & ordChar <= enMax)) {
                // some tamil character
                if((ordChar >= enMin1 & ordChar<= enMax1) | (ordChar >= 0x0BE6 & ordChar <= 0x0BEF)){
                    convertedString += UnicodeToASCII(wordChar);
                    wordChar = "";
                }
                // Signs above 0x0BB9 that are not digits only extend the group, so several signs
                // after one letter stay together.
                wordChar += theChar;
            } else {
                // A non-Tamil character, such as a space or a Latin letter, flushes the group and
                // is copied through; the next Tamil character then starts from an empty group.
                convertedString += UnicodeToASCII(wordChar);
                convertedString += Character.toString(theChar);
                wordChar = "";
            }
	    }
	    // Flushes the last group, which holds the final letter and its signs, or is empty when the
	    // input ended with a non-Tamil character.
	    convertedString += UnicodeToASCII(wordChar);
        return convertedString;

	}

    /**
     * this method maps the thamil consonants to upper ascii character set
     * @param thamilChar tamil letter to map
     * @return the ascii data for the letter, or an empty string if it has no mapping
     */
    @Override
	public String MapConsonants(char thamilChar){
		// Starts empty, so any code point with no case, such as 0x0B82, a vowel sign or a digit,
		// returns an empty string.
		String asciiChar = "";
		// Each case yields exactly one char. Most codes are below 0x100, but those for 0x0B9C and
		// 0x0BB7..0x0BB9 lie above it.
		switch(thamilChar){
            // vowel base consonants
            case 0x0b85 : asciiChar = Character.toString((char) 0xab); break;
            case 0x0b86 : asciiChar = Character.toString((char) 0xac); break;
            case 0x0b87 : asciiChar = Character.toString((char) 0xfe); break;
            case 0x0b88 : asciiChar = Character.toString((char) 0xae); break;
            case 0x0b89 : asciiChar = Character.toString((char) 0xaf); break;
            case 0x0b8a : asciiChar = Character.toString((char) 0xb0); break;
            case 0x0b8e : asciiChar = Character.toString((char) 0xb1); break;
            case 0x0b8f : asciiChar = Character.toString((char) 0xb2); break;
            case 0x0b90 : asciiChar = Character.toString((char) 0xb3); break;
            case 0x0b92 : asciiChar = Character.toString((char) 0xb4); break;
            case 0x0b93 : asciiChar = Character.toString((char) 0xb5); break;
            case 0x0b94 : asciiChar = Character.toString((char) 0xb6); break;

            // k based consonants
            case 0x0b95 : asciiChar = Character.toString((char) 0xb8); break;
            case 0x0b99 : asciiChar = Character.toString((char) 0xb9); break;

            //s based consonants
            case 0x0b9a : asciiChar = Character.toString((char) 0xba); break;
            case 0x0b9c : asciiChar = Character.toString((char) 0x192); break;
            case 0x0b9e : asciiChar = Character.toString((char) 0xbb); break;
            case 0x0baa : asciiChar = Character.toString((char) 0xc0); break;
            case 0x0bb7 : asciiChar = Character.toString((char) 0x201e); break;
            case 0x0bb8 : asciiChar = Character.toString((char) 0x2026); break;
            case 0x0bb9 : asciiChar = Character.toString((char) 0x2020); break;

            //t based consonants
            case 0x0b9f : asciiChar = Character.toString((char) 0xbc); break;
            case 0x0ba3 : asciiChar = Character.toString((char) 0xbd); break;
            case 0x0ba4 : asciiChar = Character.toString((char) 0xbe); break;
            case 0x0ba8 : asciiChar = Character.toString((char) 0xbf); break;
            case 0x0ba9 : asciiChar = Character.toString((char) 0xc9); break;

            case 0x0bae : asciiChar = Character.toString((char) 0xc1); break;
            case 0x0baf : asciiChar = Character.toString((char) 0xc2); break;

            case 0x0bb0 : asciiChar = Character.toString((char) 0xc3); break;
            case 0x0bb1 : asciiChar = Character.toString((char) 0xc8); break;
            case 0x0bb2 : asciiChar = Character.toString((char) 0xc4); break;
            case 0x0bb3 : asciiChar = Character.toString((char) 0xc7); break;
            case 0x0bb4 : asciiChar = Character.toString((char) 0xc6); break;
            case 0x0bb5 : asciiChar = Character.toString((char) 0xc5); break;


            // 0x0B83 is the only code point below the vowels with its own code; 0x0B82 has none.
            case 0x0b83 : asciiChar = Character.toString((char) 0xb7); break;

            default : break;
        }
		return asciiChar;
	}

    /**
     * this method constructs the ascii equivalent character using a consonant
     * and a modifier
     * @param asciiChar ascii data of the consonant
     * @param theChar consonant character
     * @param modifier tamil vowel modifier character
     * @return the ascii data for the combination
     */
    @Override
    protected  String ConstructCharWithSign(String asciiChar,char theChar, char modifier){

        // Results take five shapes: a prefix code before the letter, a prefix and suffix around
        // it, a suffix after it, a single code replacing it, or an empty string for any modifier
        // not listed.
        switch(modifier){
            case 0x0bc6 : // e modifier
                // Example: ka's code 0xb8 with 0x0BC6 gives 0xa6 followed by 0xb8, two chars with
                // the sign's code first.
                asciiChar = Character.toString((char) 0xa6)+asciiChar;
                break;
            case 0x0bc7 : // ee modifier
                asciiChar =  Character.toString((char) 0xa7)+asciiChar;
                break;
            case 0x0bc8: // ai
                asciiChar =  Character.toString((char) 0xa8)+asciiChar;
                break;
            case 0x0bca: //o
                // Two-part signs wrap the letter: ka (0xb8) with 0x0BCA gives 0xa6, 0xb8, 0xa1,
                // reusing the 0x0BC6 prefix and the 0x0BBE suffix.
                asciiChar = Character.toString((char) 0xa6)+asciiChar+Character.toString((char) 0xa1);
                break;
            case 0x0bcb: //oo
                asciiChar = Character.toString((char) 0xa7)+asciiChar+Character.toString((char) 0xa1);
                break;
            case 0x0bcc : //au
                // 0x0BCC also opens with 0xa6 but closes with its own suffix 0xaa.
                asciiChar = Character.toString((char) 0xa6)+asciiChar+Character.toString((char) 0xaa);
                break;
            case 0x0bcd : // consonant with no sound
                // Each listed letter's pulli form replaces the whole code with one code. A letter
                // not listed, such as an independent vowel, keeps asciiChar unchanged, so the
                // pulli adds nothing.
                if (theChar == 0x0b95) { //ka
                    asciiChar = Character.toString((char) 0xec);
                } else if (theChar == 0x0b99) { //nga
                    asciiChar = Character.toString((char) 0xed);
                } else if (theChar == 0x0b9a) { //cha
                    asciiChar = Character.toString((char) 0xee);
                } else if (theChar == 0x0b9c) { //ja
                    asciiChar = Character.toString((char) 0x02c6);
                } else if (theChar == 0x0b9e) { //nya
                    asciiChar = Character.toString((char) 0xef);
                } else if (theChar == 0x0b9f) { //ta
                    asciiChar = Character.toString((char) 0xf0);
                } else if (theChar == 0x0ba3) { //na retro
                    asciiChar = Character.toString((char) 0xf1);
                } else if (theChar == 0x0ba4) { //tha
                    asciiChar = Character.toString((char) 0xf2);
                } else if (theChar == 0x0ba8) { //na
                    asciiChar = Character.toString((char) 0xf3);
                } else if (theChar == 0x0ba9) { //nra
                    asciiChar = Character.toString((char) 0xfd);
                } else if (theChar == 0x0baa) { //pa
                    asciiChar = Character.toString((char) 0xf4);
                } else if (theChar == 0x0bae) { // ma
                    asciiChar = Character.toString((char) 0xf5);
                } else if (theChar == 0x0baf) { // ya
                    asciiChar = Character.toString((char) 0xf6);
                } else if (theChar == 0x0bb0) { //ra
                    asciiChar = Character.toString((char) 0xf7);
                } else if (theChar == 0x0bb1) { //rra
                    asciiChar = Character.toString((char) 0xfc);
                } else if (theChar == 0x0bb2) { //la
                    asciiChar = Character.toString((char) 0xf8);
                } else if (theChar == 0x0bb3) { //lla
                    asciiChar = Character.toString((char) 0xfb);
                } else if (theChar == 0x0bb4) { //llra
                    asciiChar = Character.toString((char) 0xfa);
                } else if (theChar == 0x0bb5) { //va
                    asciiChar = Character.toString((char) 0xf9);
                } else if (theChar == 0x0bb7) { //ssa
                    asciiChar = Character.toString((char) 0x2030);
                } else if (theChar == 0x0bb8) { //sa
                    asciiChar = Character.toString((char) 0x0160);
                } else if (theChar == 0x0bb9) { //ha
                    asciiChar = Character.toString((char) 0x2039);
                }
                break;
            case 0x0bbe: // aa
                // Appends the suffix to whatever asciiChar already holds, even an empty string
                // when the letter had no mapping.
                asciiChar += Character.toString((char) 0xa1);
                break;
            // Only 0x0B9F gets one combined code for 0x0BBF and 0x0BC0; every other letter takes
            // the plain suffix after its own code.
            case 0x0bbf : // i
                //TI
                if (theChar == 0x0b9f) {
                    asciiChar = Character.toString((char) 0xca);
                } else { //KI
                    asciiChar += Character.toString((char) 0xa2);
                }
                break;
            case 0x0bc0 : //ee
                if (theChar == 0x0b9f) {
                    asciiChar = Character.toString((char) 0xcb);
                } else {
                    asciiChar += Character.toString((char) 0xa3);
                }
                break;
            // Listed letters get a single code for this sign. Others, such as 0x0B9C and
            // 0x0BB7..0x0BB9, fall to the else branch and take 0xa4 after their code; for example,
            // 0x0B9C gives 0x192 then 0xa4.
            case 0x0bc1:
                    //KU
                    if (theChar == 0x0b95) {
                        asciiChar = Character.toString((char) 0xcc);
                    } else if(theChar == 0x0b99){
                        //NGU
                        asciiChar = Character.toString((char) 0xff);
                    } else if (theChar == 0x0b9a) {
                        asciiChar = Character.toString((char) 0xcd);
                    } else if (theChar == 0x0b9e) {
                        //NHU
                        asciiChar = Character.toString((char) 0x0161);
                    } else if (theChar == 0x0b9f) {
                        //TU
                        asciiChar = Character.toString((char) 0xce);
                    } else if (theChar == 0x0ba3) {
                        //NU retro
                        asciiChar = Character.toString((char) 0xcf);
                    } else if (theChar == 0x0ba4) {
                        asciiChar = Character.toString((char) 0xd0);
                    } else if (theChar == 0x0ba8) {
                        asciiChar = Character.toString((char) 0xd1);
                    } else if (theChar == 0x0ba9) {
                        asciiChar = Character.toString((char) 0xdb);
                    } else if (theChar == 0x0baa) {
                        asciiChar = Character.toString((char) 0xd2);
                    } else if (theChar == 0x0bae) {
                        asciiChar = Character.toString((char) 0xd3);
                    } else if (theChar == 0x0baf) {
                        asciiChar = Character.toString((char) 0xd4);
                    } else if (theChar == 0x0bb0) {
                        asciiChar = Character.toString((char) 0xd5);
                    } else if(theChar == 0x0bb1){
                        //rru
                        asciiChar = Character.toString((char) 0xda);
                    } else if (theChar == 0x0bb2) {
                        asciiChar = Character.toString((char) 0xd6);
                    } else if (theChar == 0x0bb3) {
                        //llu
                        asciiChar = Character.toString((char) 0xd9);
                    } else if (theChar == 0x0bb4) {
                        //llru
                        asciiChar = Character.toString((char) 0xd8);
                    } else if (theChar == 0x0bb5) {
                        asciiChar = Character.toString((char) 0xd7);
                    } else {
                        asciiChar += Character.toString((char) 0xa4);
                    }
                    break;
            // The same letter set as 0x0BC1, each with its own code, with 0xa5 as the suffix for
            // the rest.
            case 0x0bc2:
                    // KOO
                    if (theChar == 0x0b95) {
                        asciiChar = Character.toString((char) 0xdc);
                    } else if (theChar == 0x0b99) {
                        //NGOO
                        asciiChar = Character.toString((char) 0x203a);
                    } else if (theChar == 0x0b9a) {
                        asciiChar = Character.toString((char) 0xdd);
                    }else if (theChar == 0x0b9e) {
                        //NHOO
                        asciiChar = Character.toString((char) 0x0153);
                    } else if (theChar == 0x0b9f) {
                        //TOO
                        asciiChar = Character.toString((char) 0xde);
                    } else if (theChar == 0x0ba3) {
                        //NOO retro
                        asciiChar = Character.toString((char) 0xdf);
                    } else if (theChar == 0x0ba4) {
                        asciiChar = Character.toString((char) 0xe0);
                    } else if (theChar == 0x0ba8) {
                        asciiChar = Character.toString((char) 0xe1);
                    } else if (theChar == 0x0ba9) {
                        asciiChar = Character.toString((char) 0xeb);
                    } else if (theChar == 0x0baa) {
                        asciiChar = Character.toString((char) 0xe2);
                    } else if (theChar == 0x0bae) {
                        asciiChar = Character.toString((char) 0xe3);
                    } else if (theChar == 0x0baf) {
                        asciiChar = Character.toString((char) 0xe4);
                    } else if (theChar == 0x0bb0) {
                        asciiChar = Character.toString((char) 0xe5);
                    } else if(theChar == 0x0bb1){
                        //rroo
                        asciiChar = Character.toString((char) 0xea);
                    } else if (theChar == 0x0bb2) {
                        asciiChar = Character.toString((char) 0xe6);
                    } else if (theChar == 0x0bb3) {
                        //lloo
                        asciiChar = Character.toString((char) 0xe9);
                    } else if (theChar == 0x0bb4) {
                        //llroo
                        asciiChar = Character.toString((char) 0xe8);
                    } else if (theChar == 0x0bb5) {
                        asciiChar = Character.toString((char) 0xe7);
                    } else {
                        asciiChar += Character.toString((char) 0xa5);
                    }
                    break;

            // Any other modifier, such as 0x0B82 or a digit, yields an empty string and drops the
            // letter's code too.
            default :
                asciiChar = "";
                break;
        }

        return asciiChar;

    }
}
