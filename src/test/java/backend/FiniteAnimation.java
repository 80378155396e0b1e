package backend;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A set of view animations of which one repeats forever repeats forever too, so that Robolectric's runner of a view's animation
 * stops it after one duration, as it stops any other endless one. Its frames come one after another at once, so the Polyv player's
 * marquee (a set whose moving text waits for its next showing and starts over on each repeat) kept the idling main looper busy for
 * ever. Named in robolectric.properties.
 */
@Implements(Animation.class)
public class FiniteAnimation {
    @RealObject
    private Animation realObject;

    @Implementation
    protected int getRepeatCount() {
        if (realObject instanceof AnimationSet) {
            for (Animation part : ((AnimationSet) realObject).getAnimations()) {
                if (part.getRepeatCount() == Animation.INFINITE) {
                    return Animation.INFINITE;
                }
            }
        }
        return reflector(AnimationReflector.class, realObject).getRepeatCount();
    }

    @ForType(Animation.class)
    interface AnimationReflector {
        @Direct
        int getRepeatCount();
    }
}
