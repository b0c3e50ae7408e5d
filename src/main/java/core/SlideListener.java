package core;

/** Listener type that SlideButton keeps. */
public interface SlideListener {
}
