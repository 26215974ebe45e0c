/*
 * Converts text whose characters fall in the code-point range 3073..3199 into strings of glyph
 * characters below 256, and passes every other character through, turning ':' into '>'.
 * ConvertToASCII cuts the input into syllables and hands each to UnicodeToASCII, which picks a
 * composition by syllable length. The composition starts from MapConsonants' base string for the
 * first consonant. ConstructCharWithSign then adds a vowel sign or virama, and
 * ConstructCharWithConstSign adds each consonant that follows a virama. MapConsonants embeds
 * marker chars 122 or 123 in base strings; the sign step usually drops one through trimSign. No
 * state is kept, so each call is independent.
 */
package com.garrilor.TamilWiki;

/**
 * Has no fields, so every method depends only on its arguments and one instance can serve any
 * number of calls.
 */
public class Encoder {

public Encoder(){
}

/**
 * The length decides the layout. With length 1 or 2, char 0 is the consonant and char 1 is the
 * sign. With length 3 or 5, chars 1 and 3 are viramas and chars 2 and 4 are consonants added as
 * conjuncts. With length 4 or 6, the last char is a sign applied to the first consonant before the
 * conjuncts are added. Example: 3093,3149,3127,3134 with length 4 first gives "N}" from the sign
 * step, and then 3127 turns the 'N' into 'x' to give "x}". Length 0 or more than 6 gives "".
 */
protected String UnicodeToASCII(String s)
{

	String Q = "";

	switch(s.length())
	{
		case 3:
			Q = Q + ConstructCharWithConstSign(MapConsonants(s.charAt(0)),s.charAt(2));
			break;
		case 1:
		    Q = MapConsonants(s.charAt(0));
			break;
		case 2:
			Q = Q + ConstructCharWithSign(MapConsonants(s.charAt(0)),s.charAt(0),s.charAt(1));
			break;
		case 4:
			Q = Q + ConstructCharWithConstSign((ConstructCharWithSign(MapConsonants(s.charAt(0)),s.charAt(0),s.charAt(3))),s.charAt(2));
			break;
		case 5:
			Q = (ConstructCharWithConstSign((ConstructCharWithConstSign(MapConsonants(s.charAt(0)),s.charAt(2))),s.charAt(4)));
			break;
		case 6:
			Q = (ConstructCharWithConstSign((ConstructCharWithConstSign((ConstructCharWithSign(MapConsonants(s.charAt(0)),s.charAt(0),s.charAt(5))),s.charAt(2))),s.charAt(4)));
			break;
		default:
			break;
	}

	return Q;
}


/**
 * Removes only the first occurrence of ch. A string holding two markers keeps the second, and a
 * string without ch is returned unchanged. For example, "N{}" with '{' gives "N}".
 */
protected String trimSign(String x,char ch)
{
	String s;
	int i;
	i = x.indexOf(ch);
	if(i > 0) {
		s= x.substring(0,i);
		s = s + x.substring(i+1);
		return s;}
	else if (i == 0)
	{s = x.substring(i+1); return s;}
	else
		return x;
}


/**
 * s must be MapConsonants' output for ch, because branches test ch but rebuild from s. sign is a
 * vowel-sign or virama code point, and any other value gives "".
 */
protected String ConstructCharWithSign(String s,char ch,char sign)
{
	String O = "";

	// These six consonants are exactly those whose MapConsonants string begins with char 122.
	// Every other marked base carries char 123 after its first char, so SignChar always names the
	// marker actually present in s.
	boolean AnusvaraChar =
	                   (ch == 3096) |
					   (ch == 3114) |
					   (ch == 3115) |
					   (ch == 3127) |
					   (ch == 3128) |
					   (ch == 3129);

	// Marker in the consonant glyph that is dropped once a sign is attached
	char SignChar = AnusvaraChar ? (char)122 : (char)123;

	switch(sign)
	{
		// Prefixing SignChar guarantees that the following trimSign removes the added copy and
		// leaves the base intact. For 3096, "z" + "zR" + "|" trims to "zR|", and for 3097, "{S|"
		// trims to "S|". Any other consonant appends char 125; for example, 3093 gives "N{}",
		// which trims to "N}".
		case 3134: //aa
				   if (ch == 3129)
				       O = Character.toString((char)252);
				   else if ((ch == 3096) | (ch == 3097) | (ch == 3100) | (ch == 3101) |
						(ch == 3102) | (ch == 3103) | (ch == 3116) | (ch == 3122) |
						(ch == 3118) | (ch == 3119))
				       O = SignChar + s + "|";
				   else if (ch == 3114)
				       O = "f" + Character.toString((char)125);
				   else if (ch == 3115)
				       O = "h" + Character.toString((char)125);
				   else if (ch == 3117)
				       O = s + '|';
				   else if (ch == 3127)
				       O = "s" + Character.toString((char)125);
				   else if (ch == 3128)
				       O = "u" + Character.toString((char)125);
				   else
				       O = s + Character.toString((char)125);
				   // The trim runs after every branch; where the result holds no marker, it
				   // returns the string unchanged.
				   O = trimSign(O,SignChar);
				   break;
		// For the six marked-with-122 consonants, "~" goes in front and the trim then drops the
		// base's leading 122, so 3096 gives "~R". Several consonants are replaced by a single
		// precomposed glyph. Branches using replace swap every marker, so the later trim finds
		// none.
		case 3135: //i
				   if (AnusvaraChar) O = "~" + s;
				   else if (ch == 3098)
					   O = Character.toString((char)231);
				   else if (ch == 3099)
					   O = Character.toString((char)233);
				   else if (ch == 3100)
					   O = Character.toString((char)235);
				   else if (ch == 3101)
					   O = s.replace(SignChar,(char)161);
				   else if (ch == 3108)
					   O = Character.toString((char)238);
				   else if (ch == 3112)
					   O = Character.toString((char)240);
				   else if (ch == 3116)
					   O = Character.toString((char)242);
				   else if (ch == 3117)
					   O = Character.toString((char)244);
				   else if (ch == 3118)
					   O = s.replace((char)112,(char)248);
				   else if (ch == 3119)
					   O = "m" + Character.toString((char)168) + Character.toString((char)168);
				   else if (ch == 3122)
					   O = Character.toString((char)246);
				   else if (ch == 3125)
					   O = Character.toString((char)248);
				   else if (ch == 3126)
					   O = Character.toString((char)250);
				   else if (ch == 3123)
					   O = Character.toString((char)253);
				   else
					   O = s + Character.toString((char)161);
				   O = trimSign(O,SignChar);
				   break;
		case 3136: //ii
				   // Mirrors the "i" case branch for branch, with each glyph code shifted; for
				   // example, 3098 gives 232 instead of 231.
				   if (AnusvaraChar) O = Character.toString((char)163) + s;
				   else if (ch == 3098)
					   O = Character.toString((char)232);
				   else if (ch == 3099)
					   O = Character.toString((char)234);
				   else if (ch == 3100)
					   O = Character.toString((char)236);
				   else if (ch == 3101)
					   O = s.replace(SignChar,(char)164);
				   else if (ch == 3108)
					   O = Character.toString((char)239);
				   else if (ch == 3112)
					   O = Character.toString((char)241);
				   else if (ch == 3116)
					   O = Character.toString((char)243);
				   else if (ch == 3117)
					   O = Character.toString((char)245);
				   else if (ch == 3118)
					   O = s.replace((char)112,(char)249);
				   else if (ch == 3119)
					   O = "m" + Character.toString((char)168) + Character.toString((char)169);
				   else if (ch == 3122)
					   O = Character.toString((char)247);
				   else if (ch == 3125)
					   O = Character.toString((char)249);
				   else if (ch == 3126)
					   O = Character.toString((char)251);
				   else if (ch == 3123)
					   O = Character.toString((char)254);
				   else
					   O = s + Character.toString((char)164);
				   O = trimSign(O,SignChar);
				   break;
	    // This case and the "uu" case never call trimSign, so any marker in s stays in the result.
	    // For example, 3093 gives "N{" followed by char 167.
	    case 3137: //u
				   if (ch == 3125|ch == 3114|ch == 3115)
				      O = s + "" + (char)166;
				   else if (ch == 3100)
				      O = Character.toString((char)237);
				   else
				      O = s + (char)167;
				   break;
	    case 3138: //uu
				   if (ch == 3125|ch == 3114|ch == 3115)
				      O = s + Character.toString((char)171);
				   else if (ch == 3100)
				      O = Character.toString((char)237)+ Character.toString((char)124);
				   else
				      O = s + Character.toString((char)169);
				   break;

	    // Only appends a glyph; no branch or trim depends on the consonant.
	    case 3139: //vocalic r
				   O = s + Character.toString((char)172);
				   break;

		case 3140: //vocalic rr
				   O = s + Character.toString((char)174);
				   break;

		// There are three groups. The six 122-marked consonants get 177 in front, and the trim
		// drops their leading marker. Listed consonants keep their marker in place and get 179
		// appended, and the trim then drops it. 3118, 3119 and 3101 have their marker replaced in
		// place by 178. For example, 3093 becomes "N{" plus 178, which trims to "N" plus 178.
		case 3142: //e
				   if (AnusvaraChar)
				        O = Character.toString((char)177) + s;
				   else if ((ch == 3100) | (ch == 3097) | (ch == 3102) | (ch == 3103) |
						(ch == 3116) | (ch == 3117) | (ch == 3122))
				        O = s + Character.toString((char)179);
				   else if ((ch == 3118) | (ch == 3119) | (ch == 3101))
				        O = s.replace(SignChar,(char)178);
				   else
				        O = s + Character.toString((char)178);
				   O = trimSign(O,SignChar);
				   break;

		case 3143: //ee
				   if (AnusvaraChar)
				        O = Character.toString((char)181) + s;
				   else if ((ch == 3100) | (ch == 3097) | (ch == 3102) | (ch == 3103) |
						(ch == 3116) | (ch == 3117) | (ch == 3122))
				        O = s + Character.toString((char)183);
				   else if ((ch == 3101) | (ch == 3118) | (ch == 3119))
				        O = s.replace(SignChar,(char)182);
				   else
				        O = s + Character.toString((char)182);
				   O = trimSign(O,SignChar);
				   break;

		// Same grouping as the "e" case, with char 185 placed in front of the result in every
		// branch before the trim.
		case 3144: //ai
				   if (AnusvaraChar)
				        O = Character.toString((char)185) + Character.toString((char)177) + s;
				   else if ((ch == 3100) | (ch == 3097) | (ch == 3102) | (ch == 3103) |
						(ch == 3116) | (ch == 3117) | (ch == 3122))
				        O = Character.toString((char)185) + s + Character.toString((char)179);
				   else if ((ch == 3118) | (ch == 3119) | (ch == 3101))
				        O = Character.toString((char)185) + s.replace(SignChar,(char)178);
				   else
				        O = Character.toString((char)185) + s + Character.toString((char)178);
				   O = trimSign(O,SignChar);
				   break;

		// For 3129, SignChar is placed ahead of a base that already starts with 122, so the trim
		// removes just the added one: "zzv" plus 188 gives "zv" plus 188. 3096 is wrapped in 177
		// and 168 instead of taking 188.
		case 3146: //o
				   if (ch == 3096)
				        O = Character.toString((char)177) + s + Character.toString((char)168);
				   else if (ch == 3114)
				        O = "f" + Character.toString((char)188);
				   else if (ch == 3115)
				        O = "h" + Character.toString((char)188);
				   else if ((ch == 3101) | (ch == 3119) | (ch == 3118))
				        O = s.replace(SignChar,(char)178) + Character.toString((char)168);
				   else if (ch == 3127)
				        O = "s" + Character.toString((char)188);
				   else if (ch == 3128)
				        O = "u" + Character.toString((char)188);
				   else if (ch == 3129)
				        O = SignChar + s + Character.toString((char)188);
				   else
				        O = s + Character.toString((char)188);
				   O = trimSign(O,SignChar);
				   break;

		// Parallels the "o" case, using 170 and 190 where that case uses 168 and 188.
		case 3147: //oo
				   if (ch == 3096)
				        O = Character.toString((char)177) + s + Character.toString((char)170);
				   else if (ch == 3114)
				        O = "f" + Character.toString((char)190);
				   else if (ch == 3115)
				        O = "h" + Character.toString((char)190);
				   else if ((ch == 3101) | (ch == 3119) | (ch == 3118))
				        O = s.replace(SignChar,(char)178) + Character.toString((char)170);
				   else if (ch == 3127)
				        O = "s" + Character.toString((char)190);
				   else if (ch == 3128)
				        O = "u" + Character.toString((char)190);
				   else if (ch == 3129)
				        O = SignChar + s + Character.toString((char)190);
				   else
				        O = s + Character.toString((char)190);
				   O = trimSign(O,SignChar);
				   break;

		// Trimming happens per branch here rather than after the switch. The 3096, 3101, 3118,
		// 3119 and 3129 branches skip it, so their markers stay.
		case 3148: //au
				   if ((ch == 3096) | (ch == 3101) | (ch == 3118) | (ch == 3119))
				        O = s + Character.toString((char)192);
				   else if (ch == 3114)
				        O = trimSign("f" + Character.toString((char)191),SignChar);
				   else if (ch == 3115)
				        O = trimSign("h" + Character.toString((char)191),SignChar);
				   else if (ch == 3127)
				        O = trimSign("s" + Character.toString((char)191),SignChar);
				   else if (ch == 3128)
				        O = trimSign("u" + Character.toString((char)191),SignChar);
				   else if (ch == 3129)
				        O = s + Character.toString((char)192);
				   else
				        O = trimSign(s + Character.toString((char)192),SignChar);
				   break;

		// "*" in front of a 122-marked base, followed by the trim, gives for example "*R" for
		// 3096. 3119 and 3101 have their marker replaced in place by char 43, and any other
		// consonant gets 43 appended and loses its marker in the trim.
		case 3149: //virama
				   if (AnusvaraChar)
				        O = "*" + s;
				   else if ((ch == 3119) | (ch == 3101))
				        O = s.replace(SignChar,(char)43);
				   else
				        O = s + Character.toString((char)43);
				   O = trimSign(O,SignChar);
				   break;

         // A sign code with no case gives "", so a syllable carrying it contributes nothing.
         default:
        	 O = "";
        	 break;

		}

	return O;
	}

/**
 * ch is a glyph string that has already been built, possibly with earlier signs or conjuncts. ch2
 * picks a conjunct glyph that either follows or precedes ch. An unlisted ch2 returns "", which
 * discards ch as well.
 */
protected String ConstructCharWithConstSign(String ch, char ch2)
{
	String T = "";

	// Used only as the start index 0 in the 3127 case.
	int i = 0;

		// ch is already converted to ASCII characters; ch2 is the consonant
		// following the virama, added as its conjunct form
		switch (ch2) {
		case 3093:
			T = ch + Character.toString((char) (193));
			break;
		case 3094:
			T = Character.toString((char) (194)) + ch;
			break;
		case 3095:
			T = Character.toString((char) (195)) + ch;
			break;
		case 3096:
			T = Character.toString((char) (196)) + ch;
			break;
		case 3097:
			T = Character.toString((char) (197)) + ch;
			break;
		case 3098:
			T = ch + Character.toString((char) (198));
			break;
		case 3099:
			T = ch + Character.toString((char) (199));
			break;
		case 3100:
			T = Character.toString((char) (200)) + ch;
			break;
		case 3101:
			T = Character.toString((char) (201)) + ch;
			break;
		case 3102:
			T = Character.toString((char) (202)) + ch;
			break;
		case 3103:
			T = Character.toString((char) (203)) + ch;
			break;
		case 3104:
			T = Character.toString((char) (204)) + ch;
			break;
		case 3105:
			T = Character.toString((char) (205)) + ch;
			break;
		case 3106:
			T = Character.toString((char) (206)) + ch;
			break;
		case 3107:
			T = Character.toString((char) (207)) + ch;
			break;
		case 3108:
			T = Character.toString((char) (208)) + ch;
			break;
		case 3109:
			T = Character.toString((char) (209)) + ch;
			break;
		case 3110:
			T = Character.toString((char) (210)) + ch;
			break;
		case 3111:
			T = Character.toString((char) (211)) + ch;
			break;
		case 3112:
			T = ch + Character.toString((char) (212));
			break;
		case 3114:
			T = ch + Character.toString((char) (213));
			break;
		case 3115:
			T = ch + Character.toString((char) (214));
			break;
		case 3116:
			T = ch + Character.toString((char) (215));
			break;
		case 3117:
			T = ch + Character.toString((char) (216));
			break;
		case 3118:
			T = ch + Character.toString((char) (217));
			break;
		case 3119:
			T = ch + Character.toString((char) (218));
			break;
		case 3120:
			T = Character.toString((char) (219)) + ch;
			break;
		case 3121:
			T = Character.toString((char) (230)) + ch;
			break;
		case 3122:
			T = Character.toString((char) (222)) + ch;
			break;
		case 3123:
			T = ch + Character.toString((char) (228));
			break;
		case 3125:
			T = ch + Character.toString((char) (223));
			break;
		case 3126:
			T = ch + Character.toString((char) (224));
			break;
		// 'N' (char 78) appears only in the base string for 3093. When that base is present, it is
		// rewritten to 'x' instead of taking glyph 225, so "N{" becomes "x{". replace changes
		// every 'N', not just the first.
		case 3127:
			if ((ch.indexOf((char) 78, i)) >= 0)
				T = ch.replace('N', 'x');
			else
				T = Character.toString((char) (225)) + ch;
			break;
		case 3128:
			T = ch + Character.toString((char) (226));
			break;
		case 3129:
			T = ch + Character.toString((char) (227));
			break;
		default:
			T = "";
			break;
		}
		return T;

}

/**
 * Returns "" for any code point without a case, including the vowel signs and the virama. The six
 * strings starting with char 122 and the char 123 placed after a first letter are the markers that
 * ConstructCharWithSign and trimSign rely on.
 */
public String MapConsonants(char c)
	{
		String D  = "";

		switch(c)
		{
		// Placed out of numeric order and gives a two-char string with no marker.
		case 3168:
			D = Character.toString((char)(70)) + Character.toString((char)(124));
			break;
		case 3073:
			D = Character.toString((char)(255));
			break;
		case 3074:
			D = "=";
			break;
		case 3075:
			D = ">";
			break;
		case 3077:
			D = Character.toString((char)(64));
			break;
		case 3078:
			D = "A";
			break;
		case 3079:
			D = "B";
			break;
		case 3080:
			D = "C";
			break;
		case 3081:
			D = "D";
			break;
		case 3082:
			D = "E";
			break;
		case 3083:
			D = "F";
			break;
		case 3084:
			D = "G";
			break;
		case 3086:
			D = "H";
			break;
		case 3087:
			D = "I";
			break;
		case 3088:
			D = "J";
			break;
		case 3090:
			D = "K";
			break;
		case 3091:
			D = "L";
			break;
		case 3092:
			D = "M";
			break;
		case 3093:
			D = "N" + Character.toString((char)(123));
			break;
		case 3094:
			D = "P";
			break;
		case 3095:
			D = "Q" + Character.toString((char)(123));
			break;
		case 3096:
			D = Character.toString((char)(122)) + "R";
			break;
		case 3097:
			D = "S";
			break;
		case 3098:
			D = "T" + Character.toString((char)(123));
			break;
		case 3099:
			D = "U" + Character.toString((char)(123));
			break;
		case 3100:
			D = "V";
			break;
		case 3101:
			D = "m" + Character.toString((char)(123)) + "X";
			break;
		case 3102:
			D = "Y";
			break;
		case 3103:
			D = "Z";
			break;
		case 3104:
			D = Character.toString((char)(91)) + Character.toString((char)(123));
			break;
		case 3105:
			D = Character.toString((char)(92)) + Character.toString((char)(123));
			break;
		case 3106:
			D = Character.toString((char)(93)) + Character.toString((char)(123));
			break;
		case 3107:
			D = "^";
			break;
		case 3108:
			D = Character.toString((char)(95)) + Character.toString((char)(123));
			break;
		case 3109:
			D = "a" + Character.toString((char)(123));
			break;
		case 3110:
			D = "b" + Character.toString((char)(123));
			break;
		case 3111:
			D = "c" + Character.toString((char)(123));
			break;
		case 3112:
			D = "d" + Character.toString((char)(123));
			break;
		case 3114:
			D = Character.toString((char)(122)) + "e";
			break;
		case 3115:
			D = Character.toString((char)(122)) + "g";
			break;
		case 3116:
			D = "i";
			break;
		case 3117:
			D = "k" + Character.toString((char)(123));
			break;
		case 3118:
			D = "p" + Character.toString((char)(123)) + Character.toString((char)(167));
			break;
		case 3119:
			D = "l" + Character.toString((char)(123)) + Character.toString((char)(167));
			break;
		case 3120:
			D = "m" + Character.toString((char)(123));
			break;
		case 3121:
			D = "y";
			break;
		case 3122:
			D = "n";
			break;
		case 3123:
			D = "w" + Character.toString((char)(123));
			break;
		case 3125:
			D = "p" + Character.toString((char)(123));
			break;
		case 3126:
			D = "q" + Character.toString((char)(123));
			break;
		case 3127:
			D = Character.toString((char)(122)) + "r";
			break;
		case 3128:
			D = Character.toString((char)(122)) + "t";
			break;
		case 3129:
			D = Character.toString((char)(122)) + "v";
			break;
		default:
			D = "";
			break;
		}

		return D;
	}



/**
 * s must be non-empty, since charAt(0) throws on "". Example: 3093, 3134, ':' builds the syllable
 * "3093 3134". The ':' flushes it as "N}" and appends '>', and the final flush of an empty buffer
 * adds "", which gives "N}>".
 */
public String ConvertToASCII(String s)
{
	String ASCIIText = "";
	String Syllable = "";
	char c;
	// The first character seeds the syllable, or is copied through like later ones when it lies
	// outside the range.
	c = s.charAt(0);
	// Nothing is buffered yet, so unlike the loop no flush is needed before copying an outside
	// character.
	if((c >=3073)&(c <=3199))
		Syllable = Syllable + c;
	else
		ASCIIText = Character.toString(toTeluguChar(c));
	for (int i = 1; i <s.length(); i++)
	{
		c = s.charAt(i);

		// Everything in 3073..3199 goes into the syllable buffer. Only code points up to 3129, the
		// letter 3168 and the digits 3174..3183 can start a new syllable, so signs and the virama
		// always join the current one.
		if((c >=3073)&(c <=3199))
		{
			// A letter or digit not preceded by a virama starts a new syllable
			if((((c >=3073)&(c <=3129))|(c == 3168)|((c >=3174)&(c <=3183)))&(s.charAt(i-1) != 3149))
			{
				// UnicodeToASCII returns "" for an empty buffer, so flushing before the first
				// syllable or after an outside character adds nothing.
				ASCIIText = ASCIIText + UnicodeToASCII(Syllable);
				Syllable = "";
			}
			// A letter right after the virama is appended here instead of starting a syllable,
			// which is how the length 3 and 5 conjunct syllables form.
			Syllable = Syllable + c;
		}

		else 
		{
				// Any character outside the range ends the current syllable, so consecutive
				// outside characters are each copied through, with empty flushes between them.
				ASCIIText = ASCIIText + UnicodeToASCII(Syllable) + Character.toString(toTeluguChar(c));
				Syllable = "";
		}
	
	}

	// The last syllable is only emitted by a later starter or outside character, so without this
	// flush it would be dropped.
	return ASCIIText + UnicodeToASCII(Syllable);
}

/**
 * Changes only ':', to the same '>' that MapConsonants gives for 3075, and returns every other
 * character as is.
 */
char toTeluguChar(char a)
{
	if (a == (char)':')
			return '>';
	else return a;
	}





}
