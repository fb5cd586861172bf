/*
 * Defines one fixed category of emoji as an array of Emojicon objects, created once when the class
 * is first initialized. Each entry is built from a Unicode value by a static factory of Emojicon.
 * The factory stores only the resulting string and leaves type at TYPE_NONE and character at zero.
 * Emojicon.getEmojiconsByType hands out this very array for TYPE_OBJECTS, so every caller sees the
 * same instances in the order written here.
 */
package com.ixdelin.emotion.model;

import static com.ixdelin.emotion.model.Emojicon.fromChar;
import static com.ixdelin.emotion.model.Emojicon.fromCodePoint;

/**
 * Holds no instance state; it exists to give the array a name. Equality and hashing of Emojicon
 * depend only on the emoji string, so any value listed twice here would produce two elements that
 * compare equal, and a set built from the array would keep just one of them. Both factories used
 * here always set that string, so hashing these elements cannot meet a null.
 */
public class ObjectsAndActivities {
	/**
	 * Values above 0xFFFF use fromCodePoint: codePointToString finds charCount 2 and returns a
	 * surrogate pair, so 0x1F38D yields a string of length 2. Even the lowest ones here, such as
	 * 0x1F004, still need two chars. The char literals use fromChar and give strings of length 1,
	 * because those characters fit in one UTF-16 unit. A char literal cannot hold a value above
	 * 0xFFFF, so such entries must go through fromCodePoint. The final keyword fixes only the
	 * reference; the public array slots can still be reassigned.
	 */
	public final static Emojicon[] emojis = {
            fromCodePoint(0x1F38D), fromCodePoint(0x1F49D), fromCodePoint(0x1F38E), fromCodePoint(0x1F392),
            fromCodePoint(0x1F393), fromCodePoint(0x1F38F), fromCodePoint(0x1F386), fromCodePoint(0x1F387),
            fromCodePoint(0x1F390), fromCodePoint(0x1F391), fromCodePoint(0x1F383), fromCodePoint(0x1F47B),
            fromCodePoint(0x1F385), fromCodePoint(0x1F384), fromCodePoint(0x1F381), fromCodePoint(0x1F38B),
            fromCodePoint(0x1F389), fromCodePoint(0x1F38A), fromCodePoint(0x1F388), fromCodePoint(0x1F38C),
            fromCodePoint(0x1F52E), fromCodePoint(0x1F3A5), fromCodePoint(0x1F4F7), fromCodePoint(0x1F4F9),
            fromCodePoint(0x1F4FC), fromCodePoint(0x1F4BF), fromCodePoint(0x1F4C0), fromCodePoint(0x1F4BD),
            fromCodePoint(0x1F4BE), fromCodePoint(0x1F4BB), fromCodePoint(0x1F4F1), fromChar('\u260E'),
            fromCodePoint(0x1F4DE), fromCodePoint(0x1F4DF), fromCodePoint(0x1F4E0), fromCodePoint(0x1F4E1),
            fromCodePoint(0x1F4FA), fromCodePoint(0x1F4FB), fromCodePoint(0x1F508), fromCodePoint(0x1F509),
            fromCodePoint(0x1F50A), fromCodePoint(0x1F507), fromCodePoint(0x1F514), fromCodePoint(0x1F515),
            fromCodePoint(0x1F4E2), fromCodePoint(0x1F4E3), fromChar('\u23F3'), fromChar('\u231B'),
            fromChar('\u23F0'), fromChar('\u231A'), fromCodePoint(0x1F513), fromCodePoint(0x1F512),
            fromCodePoint(0x1F50F), fromCodePoint(0x1F510), fromCodePoint(0x1F511), fromCodePoint(0x1F50E),
            fromCodePoint(0x1F4A1), fromCodePoint(0x1F526), fromCodePoint(0x1F506), fromCodePoint(0x1F505),
            fromCodePoint(0x1F50C), fromCodePoint(0x1F50B), fromCodePoint(0x1F50D), fromCodePoint(0x1F6C1),
            fromCodePoint(0x1F6C0), fromCodePoint(0x1F6BF), fromCodePoint(0x1F6BD), fromCodePoint(0x1F527),
            fromCodePoint(0x1F529), fromCodePoint(0x1F528), fromCodePoint(0x1F6AA), fromCodePoint(0x1F6AC),
            fromCodePoint(0x1F4A3), fromCodePoint(0x1F52B), fromCodePoint(0x1F52A), fromCodePoint(0x1F48A),
            fromCodePoint(0x1F489), fromCodePoint(0x1F4B0), fromCodePoint(0x1F4B4), fromCodePoint(0x1F4B5),
            fromCodePoint(0x1F4B7), fromCodePoint(0x1F4B6), fromCodePoint(0x1F4B3), fromCodePoint(0x1F4B8),
            fromCodePoint(0x1F4F2), fromCodePoint(0x1F4E7), fromCodePoint(0x1F4E5), fromCodePoint(0x1F4E4),
            fromChar('\u2709'), fromCodePoint(0x1F4E9), fromCodePoint(0x1F4E8), fromCodePoint(0x1F4EF),
            fromCodePoint(0x1F4EB), fromCodePoint(0x1F4EA), fromCodePoint(0x1F4EC), fromCodePoint(0x1F4ED),
            fromCodePoint(0x1F4EE), fromCodePoint(0x1F4E6), fromCodePoint(0x1F4DD), fromCodePoint(0x1F4C4),
            fromCodePoint(0x1F4C3), fromCodePoint(0x1F4D1), fromCodePoint(0x1F4CA), fromCodePoint(0x1F4C8),
            fromCodePoint(0x1F4C9), fromCodePoint(0x1F4DC), fromCodePoint(0x1F4CB), fromCodePoint(0x1F4C5),
            fromCodePoint(0x1F4C6), fromCodePoint(0x1F4C7), fromCodePoint(0x1F4C1), fromCodePoint(0x1F4C2),
            fromChar('\u2702'), fromCodePoint(0x1F4CC), fromCodePoint(0x1F4CE), fromChar('\u2712'),
            fromChar('\u270F'), fromCodePoint(0x1F4CF), fromCodePoint(0x1F4D0), fromCodePoint(0x1F4D5),
            fromCodePoint(0x1F4D7), fromCodePoint(0x1F4D8), fromCodePoint(0x1F4D9), fromCodePoint(0x1F4D3),
            fromCodePoint(0x1F4D4), fromCodePoint(0x1F4D2), fromCodePoint(0x1F4DA), fromCodePoint(0x1F4D6),
            fromCodePoint(0x1F516), fromCodePoint(0x1F4DB), fromCodePoint(0x1F52C), fromCodePoint(0x1F52D),
            fromCodePoint(0x1F4F0), fromCodePoint(0x1F3A8), fromCodePoint(0x1F3AC), fromCodePoint(0x1F3A4),
            fromCodePoint(0x1F3A7), fromCodePoint(0x1F3BC), fromCodePoint(0x1F3B5), fromCodePoint(0x1F3B6),
            fromCodePoint(0x1F3B9), fromCodePoint(0x1F3BB), fromCodePoint(0x1F3BA), fromCodePoint(0x1F3B7),
            fromCodePoint(0x1F3B8), fromCodePoint(0x1F47E), fromCodePoint(0x1F3AE), fromCodePoint(0x1F0CF),
            fromCodePoint(0x1F3B4), fromCodePoint(0x1F004), fromCodePoint(0x1F3B2), fromCodePoint(0x1F3AF),
            fromCodePoint(0x1F3C8), fromCodePoint(0x1F3C0), fromChar('\u26BD'), fromChar('\u26BE'),
            fromCodePoint(0x1F3BE), fromCodePoint(0x1F3B1), fromCodePoint(0x1F3C9), fromCodePoint(0x1F3B3),
            fromChar('\u26F3'), fromCodePoint(0x1F6B5), fromCodePoint(0x1F6B4), fromCodePoint(0x1F3C1),
            fromCodePoint(0x1F3C7), fromCodePoint(0x1F3C6), fromCodePoint(0x1F3BF), fromCodePoint(0x1F3C2),
            fromCodePoint(0x1F3CA), fromCodePoint(0x1F3C4), fromCodePoint(0x1F3A3), fromChar('\u2615'),
            fromCodePoint(0x1F375), fromCodePoint(0x1F376), fromCodePoint(0x1F37C), fromCodePoint(0x1F37A),
            fromCodePoint(0x1F37B), fromCodePoint(0x1F378), fromCodePoint(0x1F379), fromCodePoint(0x1F377),
            fromCodePoint(0x1F374), fromCodePoint(0x1F355), fromCodePoint(0x1F354), fromCodePoint(0x1F35F),
            fromCodePoint(0x1F357), fromCodePoint(0x1F356), fromCodePoint(0x1F35D), fromCodePoint(0x1F35B),
            fromCodePoint(0x1F364), fromCodePoint(0x1F371), fromCodePoint(0x1F363), fromCodePoint(0x1F365),
            fromCodePoint(0x1F359), fromCodePoint(0x1F358), fromCodePoint(0x1F35A), fromCodePoint(0x1F35C),
            fromCodePoint(0x1F372), fromCodePoint(0x1F362), fromCodePoint(0x1F361), fromCodePoint(0x1F373),
            fromCodePoint(0x1F35E), fromCodePoint(0x1F369), fromCodePoint(0x1F36E), fromCodePoint(0x1F366),
            fromCodePoint(0x1F368), fromCodePoint(0x1F367), fromCodePoint(0x1F382), fromCodePoint(0x1F370),
            fromCodePoint(0x1F36A), fromCodePoint(0x1F36B), fromCodePoint(0x1F36C), fromCodePoint(0x1F36D),
            fromCodePoint(0x1F36F), fromCodePoint(0x1F34E), fromCodePoint(0x1F34F), fromCodePoint(0x1F34A),
            fromCodePoint(0x1F34B), fromCodePoint(0x1F352), fromCodePoint(0x1F347), fromCodePoint(0x1F349),
            fromCodePoint(0x1F353), fromCodePoint(0x1F351), fromCodePoint(0x1F348), fromCodePoint(0x1F34C),
            fromCodePoint(0x1F350), fromCodePoint(0x1F34D), fromCodePoint(0x1F360), fromCodePoint(0x1F346),
            fromCodePoint(0x1F345), fromCodePoint(0x1F33D)
    };
}
