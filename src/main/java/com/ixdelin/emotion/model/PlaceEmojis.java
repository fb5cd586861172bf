/*
 * Holds one static, ordered array of Emojicon entries. The array is built once, when the class is
 * initialized, by calling Emojicon's two factory methods in sequence.
 */
package com.ixdelin.emotion.model;

import static com.ixdelin.emotion.model.Emojicon.fromChar;
import static com.ixdelin.emotion.model.Emojicon.fromCodePoint;

/**
 * Table for TYPE_SYMBOLS via Emojicon.getEmojiconsByType. The array order is the display order.
 */
public class PlaceEmojis {
	/**
	 * Characters that fit in one UTF-16 unit are written as char literals and go through fromChar.
	 * Values above 0xFFFF do not fit in a Java char, so they are passed as int code points to
	 * fromCodePoint. When adding an entry, pick the factory by that rule. An entry's place in the
	 * initializer is its index in the array, so inserting one shifts every later index. Nothing
	 * here checks for duplicates. The array reference cannot be reassigned, but its slots can
	 * still be written by any class, and every reader shares this same array.
	 */
	public final static Emojicon[] emojis = {
            fromCodePoint(0x1F697), fromCodePoint(0x1F695), fromCodePoint(0x1F699), fromCodePoint(0x1F68C),
            fromCodePoint(0x1F68E), fromCodePoint(0x1F693), fromCodePoint(0x1F691), fromCodePoint(0x1F692),
            fromCodePoint(0x1F690), fromCodePoint(0x1F69A), fromCodePoint(0x1F69B), fromCodePoint(0x1F69C),
            fromCodePoint(0x1F6B2), fromCodePoint(0x1F6A8), fromCodePoint(0x1F694), fromCodePoint(0x1F68D),
            fromCodePoint(0x1F698), fromCodePoint(0x1F696), fromCodePoint(0x1F6A1), fromCodePoint(0x1F6A0),
            fromCodePoint(0x1F69F), fromCodePoint(0x1F683), fromCodePoint(0x1F68B), fromCodePoint(0x1F69D),
            fromCodePoint(0x1F684), fromCodePoint(0x1F685), fromCodePoint(0x1F688), fromCodePoint(0x1F69E),
            fromCodePoint(0x1F682), fromCodePoint(0x1F686), fromCodePoint(0x1F687), fromCodePoint(0x1F68A),
            fromCodePoint(0x1F689), fromChar('\u2708'), fromCodePoint(0x1F6A2), fromChar('\u26F5'),
            fromCodePoint(0x1F6A4), fromCodePoint(0x1F6A3), fromChar('\u2693'), fromCodePoint(0x1F680),
            fromChar('\u26FD'), fromCodePoint(0x1F68F), fromCodePoint(0x1F6A6), fromCodePoint(0x1F6A5),
            fromCodePoint(0x1F6A7), fromCodePoint(0x1F3E0), fromCodePoint(0x1F3E1), fromCodePoint(0x1F3E2),
            fromCodePoint(0x1F3E3), fromCodePoint(0x1F3E4), fromCodePoint(0x1F3E5), fromCodePoint(0x1F3E6),
            fromCodePoint(0x1F3E8), fromCodePoint(0x1F3E9), fromCodePoint(0x1F3EA), fromCodePoint(0x1F3EB),
            fromCodePoint(0x1F3EC), fromCodePoint(0x1F3ED), fromCodePoint(0x1F3EF), fromCodePoint(0x1F3F0),
            fromCodePoint(0x1F492), fromCodePoint(0x1F5FC), fromCodePoint(0x1F5FD), fromChar('\u26EA'),
            fromChar('\u26F2'), fromChar('\u26FA'), fromCodePoint(0x1F301), fromCodePoint(0x1F303),
            fromCodePoint(0x1F304), fromCodePoint(0x1F305), fromCodePoint(0x1F306), fromCodePoint(0x1F307),
            fromCodePoint(0x1F309), fromCodePoint(0x1F3A0), fromCodePoint(0x1F3A1), fromCodePoint(0x1F3A2),
            fromCodePoint(0x1F5FB), fromCodePoint(0x1F5FE), fromCodePoint(0x1F5FF)
    };
}
