/*
 * Keeps one UserData for the whole process. getInstance makes the model on its first call and
 * returns that object afterwards, so every page and test reads the same fields.
 */
package tc.wo.mbseo.basicweightcalculator.models;

/**
 * Holds the one UserData that every page reads and writes.
 */
public class UserModel {
    private static UserModel instance = null;
    private final UserData userData = new UserData();

    public static UserModel getInstance() {
        if(instance == null) {
            instance = new UserModel();
        }
        return instance;
    }

    public UserData getUserData() {
        return userData;
    }
}
