/*
 * Defines a single public constant: an Emojicon array filled in initializer order when the class
 * is first loaded, using the two static factories imported from Emojicon.
 */
package com.ixdelin.emotion.model;

import static com.ixdelin.emotion.model.Emojicon.fromChar;
import static com.ixdelin.emotion.model.Emojicon.fromCodePoint;

/**
 * Table for TYPE_PEOPLE via Emojicon.getEmojiconsByType. The array order is the display order.
 */
public class SmileyEmojis {
	public final static Emojicon[] emojis = {
            fromCodePoint(0x1F600), fromCodePoint(0x1F601), fromCodePoint(0x1F602), fromCodePoint(0x1F603),
            fromCodePoint(0x1F604), fromCodePoint(0x1F605), fromCodePoint(0x1F606), fromCodePoint(0x1F607),
            fromCodePoint(0x1F608), fromCodePoint(0x1F609), fromCodePoint(0x1F60A), fromCodePoint(0x1F60B),
            fromCodePoint(0x1F60C), fromCodePoint(0x1F60D), fromCodePoint(0x1F60E), fromCodePoint(0x1F60F),
            fromCodePoint(0x1F610), fromCodePoint(0x1F611), fromCodePoint(0x1F612), fromCodePoint(0x1F613),
            fromCodePoint(0x1F614), fromCodePoint(0x1F615), fromCodePoint(0x1F616), fromCodePoint(0x1F617),
            fromCodePoint(0x1F618), fromCodePoint(0x1F619), fromCodePoint(0x1F61A), fromCodePoint(0x1F61B),
            fromCodePoint(0x1F61C), fromCodePoint(0x1F61D), fromCodePoint(0x1F61E), fromCodePoint(0x1F61F),
            fromCodePoint(0x1F620), fromCodePoint(0x1F621), fromCodePoint(0x1F622), fromCodePoint(0x1F623),
            fromCodePoint(0x1F624), fromCodePoint(0x1F625), fromCodePoint(0x1F626), fromCodePoint(0x1F627),
            fromCodePoint(0x1F628), fromCodePoint(0x1F629), fromCodePoint(0x1F62A), fromCodePoint(0x1F62B),
            fromCodePoint(0x1F62C), fromCodePoint(0x1F62D), fromCodePoint(0x1F62E), fromCodePoint(0x1F62F),
            fromCodePoint(0x1F630), fromCodePoint(0x1F631), fromCodePoint(0x1F632), fromCodePoint(0x1F633),
            fromCodePoint(0x1F634), fromCodePoint(0x1F635), fromCodePoint(0x1F636), fromCodePoint(0x1F637),
            fromChar('\u263A'), fromCodePoint(0x1F638), fromCodePoint(0x1F639), fromCodePoint(0x1F63A),
            fromCodePoint(0x1F63B), fromCodePoint(0x1F63C), fromCodePoint(0x1F63D), fromCodePoint(0x1F63E),
            fromCodePoint(0x1F63F), fromCodePoint(0x1F640), fromCodePoint(0x1F47F), fromCodePoint(0x1F47B),
            fromCodePoint(0x1F480), fromCodePoint(0x1F47D), fromCodePoint(0x1F4A9), fromCodePoint(0x1F648),
            fromCodePoint(0x1F649), fromCodePoint(0x1F64A), fromCodePoint(0x1F44D), fromCodePoint(0x1F44E),
            fromCodePoint(0x1F44C), fromCodePoint(0x1F44A), fromChar('\u270A'), fromChar('\u270C'),
            fromCodePoint(0x1F44B), fromChar('\u270B'), fromCodePoint(0x1F450), fromCodePoint(0x1F446),
            fromCodePoint(0x1F447), fromCodePoint(0x1F449), fromCodePoint(0x1F448), fromCodePoint(0x1F64C),
            fromCodePoint(0x1F64F), fromChar('\u261D'), fromCodePoint(0x1F44F), fromCodePoint(0x1F4AA),
            fromCodePoint(0x1F645), fromCodePoint(0x1F646), fromCodePoint(0x1F647), fromCodePoint(0x1F481),
            fromCodePoint(0x1F48B), fromCodePoint(0x1F444), fromCodePoint(0x1F440), fromCodePoint(0x1F443),
            fromCodePoint(0x1F442)
    };
}
