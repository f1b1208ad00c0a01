package social.aan.app.au.takhfifan.models;

/**
 * Carries only the fields inherited from Place and adds no JSON keys.
 */
public class ShoppingCenter extends Place {
}
