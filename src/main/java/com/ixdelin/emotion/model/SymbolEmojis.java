/*
 * Builds one static Emojicon array at class initialization, mixing fromChar entries for values
 * below 0x10000 with fromCodePoint entries for larger ones.
 */
package com.ixdelin.emotion.model;

import static com.ixdelin.emotion.model.Emojicon.fromChar;
import static com.ixdelin.emotion.model.Emojicon.fromCodePoint;

/**
 * Table for TYPE_FLAGS via Emojicon.getEmojiconsByType. The array order is the display order.
 */
public class SymbolEmojis {
	public final static Emojicon[] emojis = {
            fromChar('\u2764'), fromCodePoint(0x1F49B), fromCodePoint(0x1F499), fromCodePoint(0x1F49C),
            fromCodePoint(0x1F49A), fromCodePoint(0x1F494), fromCodePoint(0x1F495), fromCodePoint(0x1F49E),
            fromCodePoint(0x1F493), fromCodePoint(0x1F497), fromCodePoint(0x1F496), fromCodePoint(0x1F498),
            fromCodePoint(0x1F49F), fromChar('\u2757'), fromChar('\u2753'), fromChar('\u2755'),
            fromChar('\u2754'), fromChar('\u2B55'), fromChar('\u274C'), fromChar('\u274E'),
            fromChar('\u2705'), fromChar('\u2714'), fromChar('\u2716'), fromChar('\u2795'),
            fromChar('\u2796'), fromChar('\u2797'), fromChar('\u27B0'), fromChar('\u27BF'),
            fromCodePoint(0x1F4AF), fromCodePoint(0x1F51E), fromCodePoint(0x1F4F5), fromCodePoint(0x1F6AB),
            fromCodePoint(0x1F6AD), fromCodePoint(0x1F6AF), fromCodePoint(0x1F6B1), fromCodePoint(0x1F6B3),
            fromCodePoint(0x1F6B7), fromChar('\u267B'), fromChar('\u2747'), fromChar('\u2733'),
            fromChar('\u2734'), fromCodePoint(0x1F4A2), fromCodePoint(0x1F4A4), fromCodePoint(0x1F4A5),
            fromCodePoint(0x1F4A6), fromCodePoint(0x1F4A8), fromCodePoint(0x1F4AB), fromCodePoint(0x1F4AC),
            fromCodePoint(0x1F4AD), fromCodePoint(0x1F4A0), fromCodePoint(0x1F4B1), fromCodePoint(0x1F4B2),
            fromCodePoint(0x1F523), fromCodePoint(0x1F524), fromCodePoint(0x1F521), fromCodePoint(0x1F520),
            fromCodePoint(0x1F522), fromCodePoint(0x1F195), fromCodePoint(0x1F197), fromCodePoint(0x1F192),
            fromCodePoint(0x1F193), fromCodePoint(0x1F196), fromCodePoint(0x1F199), fromCodePoint(0x1F198),
            fromCodePoint(0x1F19A), fromCodePoint(0x1F51D), fromCodePoint(0x1F51A), fromCodePoint(0x1F519),
            fromCodePoint(0x1F51B), fromCodePoint(0x1F51C), fromChar('\u2B06'), fromChar('\u2B07'),
            fromChar('\u27A1'), fromChar('\u2B05'), fromCodePoint(0x1F53C), fromCodePoint(0x1F53D),
            fromCodePoint(0x1F534), fromCodePoint(0x1F535), fromChar('\u26AA'), fromChar('\u26AB'),
            fromCodePoint(0x1F536), fromCodePoint(0x1F537), fromCodePoint(0x1F538), fromCodePoint(0x1F539),
            fromCodePoint(0x1F53A), fromCodePoint(0x1F53B), fromChar('\u2648'), fromChar('\u2649'),
            fromChar('\u264A'), fromChar('\u264B'), fromChar('\u264C'), fromChar('\u264D'),
            fromChar('\u264E'), fromChar('\u264F'), fromChar('\u2650'), fromChar('\u2651'),
            fromChar('\u2652'), fromChar('\u2653'), fromChar('\u26CE')
    };
}
