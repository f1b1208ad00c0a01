package social.aan.app.au.mvpInterface;

import java.io.Serializable;

/**
 * BaseModelInterface for model layer of mvp,
 * uses java serialization.
 */
public class BaseModel implements Serializable {
}
