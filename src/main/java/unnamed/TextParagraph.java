package unnamed;

/**
 * One laid-out paragraph of a larger text.
 */
public final class TextParagraph {
}
