// Stand-in for the PDFTron (Apryse) annotation type; the stand-in viewer has no annotations.
package com.pdftron.pdf;

public class Annot {
}
