/*
 * Three constants, no_mark, jump and player, with ordinals 0 to 2.
 */
package islamic.apps923.quaran_ayat.model.bean;

public enum MarkType
{
     no_mark,jump,player
}
