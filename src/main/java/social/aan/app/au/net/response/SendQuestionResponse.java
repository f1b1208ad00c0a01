package social.aan.app.au.net.response;

/**
 * Declares no fields or methods, so any JSON mapped to it keeps nothing.
 */
public class SendQuestionResponse
{
}
