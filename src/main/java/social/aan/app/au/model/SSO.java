/*
 * Plain holder for an operator string and two flags, exist and wait, with no serialization of its
 * own; both booleans start false.
 */
package social.aan.app.au.model;

public class SSO {
    private String operator;
    private boolean exist;
    private boolean wait;

    public String getOperator() {
        return operator;
    }

    public boolean isExist() {
        return exist;
    }

    public boolean isWait() {
        return wait;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setWait(boolean wait) {
        this.wait = wait;
    }
}
