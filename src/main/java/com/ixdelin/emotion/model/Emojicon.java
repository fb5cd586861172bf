/*
 * Value type for one emoji: its text, plus an optional type code and a single char. These are
 * written to and read from a Parcel in the order type, char, text. Static factories build
 * instances from a code point, a char or a string, and getEmojiconsByType maps the type codes 1 to
 * 5 to the static arrays of the category classes. Equality and hashing use only the emoji string.
 */
package com.ixdelin.emotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Emojicon implements Parcelable {
    /**
     * With SOURCE retention the annotation exists only in source and is absent at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmojiconType {}

    public @interface EmojiconCategory {}

    public static final int TYPE_NONE = 0;
    public static final int TYPE_PEOPLE = 1;
    public static final int TYPE_ANIMALS = 2;
    public static final int TYPE_OBJECTS = 3;
    public static final int TYPE_SYMBOLS = 4;
    public static final int TYPE_FLAGS = 5;

    private int type;
    private char character;
    private String emoji;

    public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {
        @Override
        public Emojicon createFromParcel(Parcel source) {
            return new Emojicon(source);
        }

        @Override
        public Emojicon[] newArray(int size) {
            return new Emojicon[size];
        }
    };
    
    /**
     * Returns the shared static array itself, not a copy. TYPE_NONE or any other unmatched value
     * throws; for example, 0 gives "Invalid emojicon type: 0".
     */
    public static Emojicon[] getEmojiconsByType(@EmojiconType int type) {
        Emojicon[] emojicons;
        switch (type) {
            case TYPE_PEOPLE:
                emojicons = SmileyEmojis.emojis;
                break;
            case TYPE_ANIMALS:
                emojicons = AnimalsAndNature.emojis;
                break;
            case TYPE_OBJECTS:
                emojicons = ObjectsAndActivities.emojis;
                break;
            case TYPE_SYMBOLS:
                emojicons = PlaceEmojis.emojis;
                break;
            case TYPE_FLAGS:
                emojicons = SymbolEmojis.emojis;
                break;
            default:
                throw new IllegalArgumentException("Invalid emojicon type: " + type);
        }
        
        return emojicons;
    }

    public Emojicon(@EmojiconType int type, char emoji, String emojiName) {
        this.type = type;
        this.character = emoji;
        this.emoji = emojiName;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. The char travels as an int and
     * is narrowed back.
     */
    public Emojicon(Parcel source) {
        this.type = source.readInt();
        this.character = (char)source.readInt();
        this.emoji = source.readString();
    }

    private Emojicon() {}

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /**
     * emoji stays null here, so hashCode and equals called on such an instance throw
     * NullPointerException.
     */
    public static Emojicon fromTypeAndChar(int type, int character) {
        Emojicon emojicon = new Emojicon();

        emojicon.type = type;
        emojicon.character = (char) character;

        return emojicon;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        Emojicon emoji = new Emojicon();
        emoji.emoji = codePointToString(codePoint);
        return emoji;
    }

    public static Emojicon fromChar(char character) {
        Emojicon emoji = new Emojicon();
        emoji.emoji = Character.toString(character);
        return emoji;
    }

    public static Emojicon fromString(String emoji) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = emoji;
        return emojicon;
    }

    /**
     * charCount is 1 for values up to 0xFFFF, so 0x2600 becomes one char, while 0x1F436 is split
     * by toChars into a surrogate pair of two chars.
     */
    public static final String codePointToString(int codePoint) {
        if (Character.charCount(codePoint) == 1) {
            return String.valueOf((char) codePoint);
        } else {
            return new String(Character.toChars(codePoint));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(character);
        dest.writeString(emoji);
    }

    public char getCharacter() {
        return character;
    }
    
    @EmojiconType
    public int getType() {
        return type;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        // type and character are ignored, so two instances with the same text compare equal
        // whatever their type.
        return (o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji));
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
