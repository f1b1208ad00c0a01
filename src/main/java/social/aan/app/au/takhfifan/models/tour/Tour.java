package social.aan.app.au.takhfifan.models.tour;

/**
 * The single tour of the older TourResponse shape; nothing reads its fields.
 */
public class Tour {
}
