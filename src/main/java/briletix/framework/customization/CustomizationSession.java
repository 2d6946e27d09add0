package briletix.framework.customization;

/**
 * The customization session.
 */
public class CustomizationSession {
}
