package cn.com.wellevia.player.ui

/**
 * Period callbacks of PolyvControlView for a screen that plays a list of periods
 * (PolyvControlView.setControllerListener). onNext and onPre return false when there is no
 * such period.
 */
abstract class ControllerListener {
    abstract fun onReset()
    abstract fun onNext(): Boolean
    abstract fun onPre(): Boolean
    /** The control view went back to portrait. */
    abstract fun onPortrait()
    /** The prepared video is taller than wide. */
    abstract fun onRatio()
    abstract fun onParagraphLoop(): Boolean
}
