/*
 * Holds one fixed category of emoji as Emojicon objects, built once when the class is initialized.
 * Emojicon.getEmojiconsByType returns this very array for TYPE_ANIMALS, so callers share it rather
 * than receive a copy.
 */
package com.ixdelin.emotion.model;

import static com.ixdelin.emotion.model.Emojicon.fromChar;
import static com.ixdelin.emotion.model.Emojicon.fromCodePoint;

/**
 * Only a container for the static array; the class has no instance state or methods of its own.
 */
public class AnimalsAndNature {
	/**
	 * Entries given as code points above 0xFFFF go through fromCodePoint, whose codePointToString
	 * yields a two-char surrogate pair; for example, 0x1F436 gives a string of length 2. The char
	 * literals go through fromChar and give length 1. Each element has only its emoji string set,
	 * with type left at TYPE_NONE and character at zero, so equality and hashing depend on that
	 * string alone. The final keyword fixes the array reference only; its slots can still be
	 * reassigned through the public field.
	 */
	public final static Emojicon[] emojis = {
            fromCodePoint(0x1F436), fromCodePoint(0x1F43A), fromCodePoint(0x1F431), fromCodePoint(0x1F42D),
            fromCodePoint(0x1F439), fromCodePoint(0x1F430), fromCodePoint(0x1F438), fromCodePoint(0x1F42F),
            fromCodePoint(0x1F428), fromCodePoint(0x1F43B), fromCodePoint(0x1F437), fromCodePoint(0x1F43D),
            fromCodePoint(0x1F42E), fromCodePoint(0x1F417), fromCodePoint(0x1F435), fromCodePoint(0x1F412),
            fromCodePoint(0x1F434), fromCodePoint(0x1F411), fromCodePoint(0x1F418), fromCodePoint(0x1F43C),
            fromCodePoint(0x1F427), fromCodePoint(0x1F426), fromCodePoint(0x1F424), fromCodePoint(0x1F425),
            fromCodePoint(0x1F423), fromCodePoint(0x1F414), fromCodePoint(0x1F40D), fromCodePoint(0x1F422),
            fromCodePoint(0x1F41B), fromCodePoint(0x1F41D), fromCodePoint(0x1F41C), fromCodePoint(0x1F41E),
            fromCodePoint(0x1F40C), fromCodePoint(0x1F419), fromCodePoint(0x1F41A), fromCodePoint(0x1F420),
            fromCodePoint(0x1F41F), fromCodePoint(0x1F42C), fromCodePoint(0x1F433), fromCodePoint(0x1F40B),
            fromCodePoint(0x1F404), fromCodePoint(0x1F40F), fromCodePoint(0x1F400), fromCodePoint(0x1F403),
            fromCodePoint(0x1F405), fromCodePoint(0x1F407), fromCodePoint(0x1F409), fromCodePoint(0x1F40E),
            fromCodePoint(0x1F410), fromCodePoint(0x1F413), fromCodePoint(0x1F415), fromCodePoint(0x1F416),
            fromCodePoint(0x1F401), fromCodePoint(0x1F402), fromCodePoint(0x1F432), fromCodePoint(0x1F421),
            fromCodePoint(0x1F40A), fromCodePoint(0x1F42B), fromCodePoint(0x1F42A), fromCodePoint(0x1F406),
            fromCodePoint(0x1F408), fromCodePoint(0x1F429), fromCodePoint(0x1F43E), fromCodePoint(0x1F490),
            fromCodePoint(0x1F338), fromCodePoint(0x1F337), fromCodePoint(0x1F340), fromCodePoint(0x1F339),
            fromCodePoint(0x1F33B), fromCodePoint(0x1F33A), fromCodePoint(0x1F341), fromCodePoint(0x1F343),
            fromCodePoint(0x1F342), fromCodePoint(0x1F33F), fromCodePoint(0x1F33E), fromCodePoint(0x1F344),
            fromCodePoint(0x1F335), fromCodePoint(0x1F334), fromCodePoint(0x1F332), fromCodePoint(0x1F333),
            fromCodePoint(0x1F330), fromCodePoint(0x1F331), fromCodePoint(0x1F33C), fromCodePoint(0x1F310),
            fromCodePoint(0x1F31E), fromCodePoint(0x1F31D), fromCodePoint(0x1F31A), fromCodePoint(0x1F311),
            fromCodePoint(0x1F312), fromCodePoint(0x1F313), fromCodePoint(0x1F314), fromCodePoint(0x1F315),
            fromCodePoint(0x1F316), fromCodePoint(0x1F317), fromCodePoint(0x1F318), fromCodePoint(0x1F31C),
            fromCodePoint(0x1F31B), fromCodePoint(0x1F319), fromCodePoint(0x1F30D), fromCodePoint(0x1F30E),
            fromCodePoint(0x1F30F), fromCodePoint(0x1F30B), fromCodePoint(0x1F30C), fromCodePoint(0x1F320),
            fromChar('\u2B50'), fromChar('\u2600'), fromChar('\u26C5'), fromChar('\u2601'),
            fromChar('\u26A1'), fromChar('\u2614'), fromChar('\u2744'), fromChar('\u26C4'),
            fromCodePoint(0x1F300), fromCodePoint(0x1F301), fromCodePoint(0x1F308), fromCodePoint(0x1F30A)
    };
}
