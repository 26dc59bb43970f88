/*
 * Declares a class implementing contracts.Subverter, adding no members of its own.
 */
package unnamed;

public class Subverter implements contracts.Subverter {
}
