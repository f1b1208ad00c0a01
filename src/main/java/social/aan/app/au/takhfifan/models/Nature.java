package social.aan.app.au.takhfifan.models;

public class Nature extends Place {
}
