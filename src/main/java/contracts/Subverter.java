package contracts;

/**
 * The contract that unnamed.Subverter implements; it asks for no members.
 */
public interface Subverter {
}
