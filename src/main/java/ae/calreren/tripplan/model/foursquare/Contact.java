/*
 * Model type in the foursquare package that declares no fields or methods.
 */
package ae.calreren.tripplan.model.foursquare;

public class Contact {

}
