/*
 * Playback speeds the player offers, each pairing the rate passed to the video view with the label
 * shown in the picker.
 */
package cn.com.wellevia.player.activity.poly;

public enum  PolyvPlaySpeed {
    SPEED_0_75(0.75f, "0.75X"),
    SPEED_1(1f, "1.0X"),
    SPEED_1_25(1.25f, "1.25X"),
    SPEED_1_5(1.5f, "1.5X"),
    SPEED_2(2f, "2.0X");

    public final float value;
    public final String name;

    PolyvPlaySpeed(float value, String name){
        this.value = value;
        this.name = name;
    }

    /**
     * Matches by exact float equality, so any rate not listed, such as 1.75f, falls back to
     * SPEED_1.
     */
    public static PolyvPlaySpeed getSpeed(float speed){
        for (PolyvPlaySpeed speedEnum : values()) {
            if(speedEnum.value == speed){
                return speedEnum;
            }
        }
        return SPEED_1;
    }
}
