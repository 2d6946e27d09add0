/*
 * Referential actions for a foreign key, stored by constant name.
 */
package briletix.framework.customization.diagram.model;

public enum DiagramForeignKeyAction {
    NONE, RESTRICT, CASCADE, NULL, DEFAULT
}
